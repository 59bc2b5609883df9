/*
 * Builds a one-phase visa scanner. The overlay uses CardCutoutOverlay with
 * DocumentInstructionTextFour, brand text and a torch view. The single VisitorsVisaPhase is fed by
 * a VisaVisionProcessor. createScanPhases reads the overlay field, so the wrapper must be stored
 * there before the phases are built. All lifecycle callbacks are empty, adding nothing beyond the
 * base class.
 */
package com.evnefen.identity;

import android.content.Context;

import com.evnefen.camera.camera.CameraSource;
import com.evnefen.identity.countries.SouthAfrica.VisitorsVisa.SouthAfricaVisitorsVisaModel;
import com.evnefen.identity.overlays.OverlayWrapper;
import com.evnefen.scanplan.overlay.overlayBases.OverlayWrapperBase;
import com.evnefen.scanplan.scan.ScanPhaseList;
import com.evnefen.scanplan.scan.exceptions.ScanningException;

import unnamed.VisaVisionProcessor;
import unnamed.BaseScanner;
import unnamed.OverlayMessage;
import unnamed.ScanPhaseDefaults;
import unnamed.VisitorsVisaPhase;

public class SouthAfricaVisitorsVisaScanner extends BaseScanner {

    @Override
    public OverlayWrapperBase createOverlayWrapper() {
        // Each call constructs a new builder and new views, so overlays from separate calls share
        // no objects.
        OverlayWrapper.Builder b = new OverlayWrapper.Builder();

        b.documentLayout = new CardCutoutOverlay(getApplicationContext());
        b.brandOverlay = new BrandTextOverlay(getApplicationContext());
        b.instructionText = new DocumentInstructionTextFour(getApplicationContext());
        b.torchView = new TorchView(getApplicationContext());

        return b.build(getApplicationContext());
    }

    @Override
    public ScanPhaseList<SouthAfricaVisitorsVisaModel, OverlayWrapper> createScanPhases() {
        // The cast assumes overlay holds the OverlayWrapper built by createOverlayWrapper.
        // Unlike the passport scanners, this phase uses VisaVisionProcessor rather than
        // CameraVisionProcessor.
        return new ScanPhaseList<SouthAfricaVisitorsVisaModel, OverlayWrapper>(ScanPhaseDefaults.create(), (OverlayWrapper) overlay) {{
            add(new VisitorsVisaPhase(new VisaVisionProcessor(0)));
        }};
    }


    /**
     * Only forwards to BaseScanner; its ScanningException passes to the caller.
     */
    public SouthAfricaVisitorsVisaScanner(Context context, CameraSource cameraSource) throws ScanningException {
        super(context, cameraSource);
    }

    /**
     * Empty, so phase completion shows no message and starts no countdown.
     */
    @Override
    public void onPhaseCompleted(OverlayMessage backgroundStringMessage) {

    }

    /**
     * Instruction messages are ignored; the overlay is never cleared or updated by this class.
     */
    @Override
    public void onInstructionMessage(OverlayMessage instructionStringMessage) {

    }

    @Override
    public void onScanStopped() {

    }

    @Override
    public void onScanStarted() {

    }

    @Override
    public void onPhaseResumed() {

    }

    @Override
    public void onPhaseReset() {

    }
}
