/*
 * Sets up a one-phase passport scanner. createOverlayWrapper assembles a large document layout,
 * brand text, passport instructions and a torch view. createScanPhases puts the stored overlay
 * into a list holding one NamibiaPassportPhase, which is backed by a new CameraVisionProcessor.
 * The list reads the overlay field, so the wrapper must be stored before phases are created. The
 * callbacks have empty bodies.
 */
package com.evnefen.identity;

import android.content.Context;

import com.evnefen.camera.camera.CameraSource;
import com.evnefen.identity.countries.Namibia.Passport.NamibiaPassportModel;
import com.evnefen.identity.overlays.OverlayWrapper;
import com.evnefen.scanplan.overlay.overlayBases.OverlayWrapperBase;
import com.evnefen.scanplan.scan.ScanPhaseList;
import com.evnefen.scanplan.scan.exceptions.ScanningException;

import unnamed.CameraVisionProcessor;
import unnamed.BaseScanner;
import unnamed.NamibiaPassportPhase;
import unnamed.OverlayMessage;
import unnamed.ScanPhaseDefaults;

public class NamibiaPassportScanner extends BaseScanner {

    @Override
    public OverlayWrapperBase createOverlayWrapper() {
        // Each call returns a new overlay built from new views; none are shared between calls.
        OverlayWrapper.Builder b = new OverlayWrapper.Builder();
        b.documentLayout = new LargeDocumentLayout(getApplicationContext());
        b.brandOverlay = new BrandTextOverlay(getApplicationContext());
        b.instructionText = new PassportInstructionText(getApplicationContext());
        b.torchView = new TorchView(getApplicationContext());
        return b.build(getApplicationContext());
    }

    @Override
    public ScanPhaseList<NamibiaPassportModel, OverlayWrapper> createScanPhases() {
        // The cast assumes overlay holds the OverlayWrapper built by createOverlayWrapper.
        // Any other type throws ClassCastException.
        return new ScanPhaseList<NamibiaPassportModel, OverlayWrapper>(ScanPhaseDefaults.create(), (OverlayWrapper) overlay) {{
            add(new NamibiaPassportPhase(new CameraVisionProcessor()));
        }};
    }

    /**
     * Delegates entirely to BaseScanner; its ScanningException propagates unchanged.
     */
    public NamibiaPassportScanner(Context context, CameraSource cameraSource) throws ScanningException {
        super(context, cameraSource);
    }

    /**
     * Empty callbacks: scan start, stop, messages and phase changes cause no action in this class.
     */
    @Override
    public void onScanStarted() {

    }


    @Override
    public void onScanStopped() {

    }

    @Override
    public void onInstructionMessage(OverlayMessage instructionStringMessage) {

    }

    @Override
    public void onPhaseCompleted(OverlayMessage backgroundStringMessage) {

    }

    @Override
    public void onPhaseResumed() {

    }

    @Override
    public void onPhaseReset() {

    }

}
