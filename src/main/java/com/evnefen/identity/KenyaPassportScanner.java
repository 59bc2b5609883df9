package com.evnefen.identity;

import android.content.Context;

import com.evnefen.camera.camera.CameraSource;
import com.evnefen.identity.countries.Kenya.Passport.KenyaPassportModel;
import com.evnefen.identity.overlays.OverlayWrapper;
import com.evnefen.scanplan.overlay.overlayBases.OverlayWrapperBase;
import com.evnefen.scanplan.scan.ScanPhaseList;
import com.evnefen.scanplan.scan.exceptions.ScanningException;

import unnamed.BaseScanner;
import unnamed.CameraVisionProcessor;
import unnamed.KenyaPassportScanPhase;
import unnamed.OverlayMessage;
import unnamed.ScanDefaults;

/**
 * A Kenya passport scanner.
 */
public class KenyaPassportScanner extends BaseScanner {

    /**
     * Instantiates a new Kenya passport scanner.
     *
     * @param singleActivityApplication the single activity application
     * @param cameraSource              the camera source
     * @throws ScanningException the scanning exception
     */
    public KenyaPassportScanner(Context singleActivityApplication, CameraSource cameraSource) throws ScanningException {
        super(singleActivityApplication, cameraSource);
    }

    /**
     * Passport layout: a large document frame, brand text, passport instruction text and a torch
     * view. No verification text or NFC animation is set.
     */
    @Override
    public OverlayWrapperBase createOverlayWrapper() {
        OverlayWrapper.Builder builder = new OverlayWrapper.Builder();
        builder.cutoutFrame = new LargeDocumentLayout(getApplicationContext());
        builder.brandText = new BrandTextOverlay(getApplicationContext());
        builder.textInstruction = new PassportInstructionText(getApplicationContext());
        builder.torchView = new TorchView(getApplicationContext());
        return builder.build(getApplicationContext());
    }

    @Override
    public ScanPhaseList<KenyaPassportModel, OverlayWrapper> createScanPhases() {
        // Builds a single phase. The multi-phase flag comes from ScanDefaults, not from the
        // configuration. The cast relies on overlay being the OverlayWrapper built by
        // createOverlayWrapper.
        return new ScanPhaseList<KenyaPassportModel, OverlayWrapper>(ScanDefaults.isPhaseListEnabled(), (OverlayWrapper) overlay) {{
            add(new KenyaPassportScanPhase(new CameraVisionProcessor()));
        }};
    }

    /**
     * All scan and phase callbacks are empty, so this scanner never shows or hides overlay
     * feedback itself.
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
