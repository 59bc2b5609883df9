package com.evnefen.identity;

import android.content.Context;

import com.evnefen.camera.camera.CameraSource;
import com.evnefen.identity.overlays.OverlayWrapper;
import com.evnefen.scanplan.overlay.overlayBases.OverlayWrapperBase;
import com.evnefen.scanplan.scan.ScanPhaseList;
import com.evnefen.scanplan.scan.exceptions.ScanningException;

import unnamed.BaseScanner;
import unnamed.ExtendedDocumentModel;
import unnamed.FrameVisionProcessor;
import unnamed.OverlayMessage;
import unnamed.RelativeFrameProcessor;
import unnamed.ScanDefaults;

/**
 * A card document scanner.
 */
public class CardOverlayScanner extends BaseScanner {

    /**
     * Instantiates a new card document scanner.
     *
     * @param singleActivityApplication the single activity application
     * @param cameraSource              the camera source
     * @throws ScanningException the scanning exception
     */
    public CardOverlayScanner(Context singleActivityApplication, CameraSource cameraSource) throws ScanningException {
        super(singleActivityApplication, cameraSource);
    }

    /**
     * The card layout uses CardCutoutOverlay for the frame and DocumentInstructionTextFour for the
     * instructions. Brand text and the torch view match the passport scanners.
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
    public ScanPhaseList<ExtendedDocumentModel, OverlayWrapper> createScanPhases() {
        // There is a single phase: a RelativeFrameProcessor wrapping a FrameVisionProcessor built
        // with 0. The multi-phase flag comes from ScanDefaults, and overlay must be an
        // OverlayWrapper for the cast.
        return new ScanPhaseList<ExtendedDocumentModel, OverlayWrapper>(ScanDefaults.isPhaseListEnabled(), (OverlayWrapper) overlay) {{
            add(new RelativeFrameProcessor(new FrameVisionProcessor(0)));
        }};
    }

    /**
     * Every callback is empty. This scanner shows no feedback and keeps no phase state.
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
