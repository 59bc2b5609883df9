package com.evnefen.identity;

import android.content.Context;

import com.evnefen.camera.camera.CameraSource;
import com.evnefen.identity.countries.Uganda.Passport.UgandaPassportModel;
import com.evnefen.identity.overlays.OverlayWrapper;
import com.evnefen.scanplan.overlay.overlayBases.OverlayWrapperBase;
import com.evnefen.scanplan.scan.ScanPhaseList;
import com.evnefen.scanplan.scan.exceptions.ScanningException;

import unnamed.BaseScanner;
import unnamed.CameraVisionProcessor;
import unnamed.OverlayMessage;
import unnamed.ScanDefaults;
import unnamed.UgandaPassportScanPhase;

/**
 * A Uganda passport scanner.
 */
public class UgandaPassportScanner extends BaseScanner {

    /**
     * Instantiates a new Uganda passport scanner.
     *
     * @param singleActivityApplication the single activity application
     * @param cameraSource              the camera source
     * @throws ScanningException the scanning exception
     */
    public UgandaPassportScanner(Context singleActivityApplication, CameraSource cameraSource) throws ScanningException {
        super(singleActivityApplication, cameraSource);
    }

    @Override
    public OverlayWrapperBase createOverlayWrapper() {
        // Standard passport overlay: large document frame, brand text, passport instructions and
        // torch view. No verification or NFC views are added.
        OverlayWrapper.Builder builder = new OverlayWrapper.Builder();
        builder.cutoutFrame = new LargeDocumentLayout(getApplicationContext());
        builder.brandText = new BrandTextOverlay(getApplicationContext());
        builder.textInstruction = new PassportInstructionText(getApplicationContext());
        builder.torchView = new TorchView(getApplicationContext());
        return builder.build(getApplicationContext());
    }

    @Override
    public ScanPhaseList<UgandaPassportModel, OverlayWrapper> createScanPhases() {
        // A single Uganda passport phase. The multi-phase flag comes from ScanDefaults.
        // overlay is cast to the OverlayWrapper that createOverlayWrapper returned.
        return new ScanPhaseList<UgandaPassportModel, OverlayWrapper>(ScanDefaults.isPhaseListEnabled(), (OverlayWrapper) overlay) {{
            add(new UgandaPassportScanPhase(new CameraVisionProcessor()));
        }};
    }

    /**
     * These callbacks are intentionally empty here. This scanner reacts to no scan, phase or
     * message events, so feedback is never shown.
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
