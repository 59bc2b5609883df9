package com.evnefen.identity;

import android.content.Context;

import com.evnefen.camera.camera.CameraSource;
import com.evnefen.identity.countries.Lesotho.Passport.LesothoPassportModel;
import com.evnefen.identity.overlays.OverlayWrapper;
import com.evnefen.scanplan.overlay.overlayBases.OverlayWrapperBase;
import com.evnefen.scanplan.scan.ScanPhaseList;
import com.evnefen.scanplan.scan.exceptions.ScanningException;

import unnamed.BaseScanner;
import unnamed.CameraVisionProcessor;
import unnamed.LesothoPassportScanPhase;
import unnamed.OverlayMessage;
import unnamed.ScanDefaults;

/**
 * A Lesotho passport scanner.
 */
public class LesothoPassportScanner extends BaseScanner {

    /**
     * Instantiates a new Lesotho passport scanner.
     *
     * @param singleActivityApplication the single activity application
     * @param cameraSource              the camera source
     * @throws ScanningException the scanning exception
     */
    public LesothoPassportScanner(Context singleActivityApplication, CameraSource cameraSource) throws ScanningException {
        super(singleActivityApplication, cameraSource);
    }

    @Override
    public OverlayWrapperBase createOverlayWrapper() {
        // Shared passport overlay: large document frame, brand text, passport instructions and
        // torch view. No verification text or NFC animation.
        OverlayWrapper.Builder builder = new OverlayWrapper.Builder();
        builder.cutoutFrame = new LargeDocumentLayout(getApplicationContext());
        builder.brandText = new BrandTextOverlay(getApplicationContext());
        builder.textInstruction = new PassportInstructionText(getApplicationContext());
        builder.torchView = new TorchView(getApplicationContext());
        return builder.build(getApplicationContext());
    }

    @Override
    public ScanPhaseList<LesothoPassportModel, OverlayWrapper> createScanPhases() {
        // Single Lesotho passport phase. The multi-phase flag is read from ScanDefaults. The cast
        // relies on the OverlayWrapper built by createOverlayWrapper.
        return new ScanPhaseList<LesothoPassportModel, OverlayWrapper>(ScanDefaults.isPhaseListEnabled(), (OverlayWrapper) overlay) {{
            add(new LesothoPassportScanPhase(new CameraVisionProcessor()));
        }};
    }

    /**
     * Every callback is empty, so this scanner never toggles overlay feedback or reacts to phase
     * changes.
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
