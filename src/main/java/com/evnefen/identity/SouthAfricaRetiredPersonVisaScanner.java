package com.evnefen.identity;

import android.content.Context;

import com.evnefen.camera.camera.CameraSource;
import com.evnefen.identity.countries.SouthAfrica.RetiredPersonVisa.SouthAfricaRetiredPersonVisaModel;
import com.evnefen.identity.overlays.OverlayWrapper;
import com.evnefen.scanplan.overlay.overlayBases.OverlayWrapperBase;
import com.evnefen.scanplan.scan.ScanPhaseList;
import com.evnefen.scanplan.scan.exceptions.ScanningException;

import unnamed.BaseScanner;
import unnamed.FrameVisionProcessor;
import unnamed.OverlayMessage;
import unnamed.SouthAfricaRetiredPersonVisaScanPhase;
import unnamed.ScanDefaults;

/**
 * A South Africa Retired Person Visa scanner.
 */
public class SouthAfricaRetiredPersonVisaScanner extends BaseScanner {

    /**
     * Instantiates a new South Africa Retired Person Visa scanner.
     *
     * @param singleActivityApplication the single activity application
     * @param cameraSource              the camera source
     * @throws ScanningException the scanning exception
     */
    public SouthAfricaRetiredPersonVisaScanner(Context singleActivityApplication, CameraSource cameraSource) throws ScanningException {
        super(singleActivityApplication, cameraSource);
    }

    /**
     * Card-style overlay: CardCutoutOverlay frame, DocumentInstructionTextFour instructions, brand
     * text and torch view, the same as CardOverlayScanner.
     */
    @Override
    public OverlayWrapperBase createOverlayWrapper() {
        OverlayWrapper.Builder builder = new OverlayWrapper.Builder();
        builder.cutoutFrame = new CardCutoutOverlay(getApplicationContext());
        builder.brandText = new BrandTextOverlay(getApplicationContext());
        builder.textInstruction = new DocumentInstructionTextFour(getApplicationContext());
        builder.torchView = new TorchView(getApplicationContext());
        return builder.build(getApplicationContext());
    }

    @Override
    public ScanPhaseList<SouthAfricaRetiredPersonVisaModel, OverlayWrapper> createScanPhases() {
        // One visa phase driven by a FrameVisionProcessor built with 0. The multi-phase flag comes
        // from ScanDefaults. overlay must be the OverlayWrapper from createOverlayWrapper
        // for the cast to hold.
        return new ScanPhaseList<SouthAfricaRetiredPersonVisaModel, OverlayWrapper>(ScanDefaults.isPhaseListEnabled(), (OverlayWrapper) overlay) {{
            add(new SouthAfricaRetiredPersonVisaScanPhase(new FrameVisionProcessor(0)));
        }};
    }

    /**
     * These callbacks are empty. This scanner shows no feedback messages and does nothing on phase
     * start, completion or reset.
     */
    @Override
    public void onScanStarted() {

    }

    @Override
    public void onScanStopped() {

    }

    @Override
    public void onOverlayMessage(OverlayMessage t) {

    }

    @Override
    public void onPhaseCompleted(OverlayMessage t) {

    }

    @Override
    public void onPhaseStarted() {

    }

    @Override
    public void onPhaseReset() {

    }
}
