package com.evnefen.identity;

import android.content.Context;

import com.evnefen.camera.camera.CameraSource;
import com.evnefen.identity.countries.Ethiopia.Passport.EthiopiaPassportModel;
import com.evnefen.identity.overlays.OverlayWrapper;
import com.evnefen.scanplan.overlay.overlayBases.OverlayWrapperBase;
import com.evnefen.scanplan.scan.ScanPhaseList;
import com.evnefen.scanplan.scan.exceptions.ScanningException;

import unnamed.BaseScanner;
import unnamed.CameraVisionProcessor;
import unnamed.OverlayMessage;
import unnamed.PassportPresenter;
import unnamed.ScanDefaults;

/**
 * A Ethiopia passport scanner.
 */
public class EthiopiaPassportScanner extends BaseScanner {

    /**
     * Instantiates a new Ethiopia passport scanner.
     *
     * @param singleActivityApplication the single activity application
     * @param cameraSource              the camera source
     * @throws ScanningException the scanning exception
     */
    public EthiopiaPassportScanner(Context singleActivityApplication, CameraSource cameraSource) throws ScanningException {
        super(singleActivityApplication, cameraSource);
    }

    @Override
    public OverlayWrapperBase createOverlayWrapper() {
        // Ethiopia uses the shared passport overlay: large document frame, brand text, passport
        // instruction text and torch view.
        OverlayWrapper.Builder builder = new OverlayWrapper.Builder();
        builder.cutoutFrame = new LargeDocumentLayout(getApplicationContext());
        builder.brandText = new BrandTextOverlay(getApplicationContext());
        builder.textInstruction = new PassportInstructionText(getApplicationContext());
        builder.torchView = new TorchView(getApplicationContext());
        return builder.build(getApplicationContext());
    }

    @Override
    public ScanPhaseList<EthiopiaPassportModel, OverlayWrapper> createScanPhases() {
        // One phase, handled by a PassportPresenter over a CameraVisionProcessor. The multi-phase
        // flag comes from ScanDefaults, and the cast assumes overlay is an OverlayWrapper.
        return new ScanPhaseList<EthiopiaPassportModel, OverlayWrapper>(ScanDefaults.isPhaseListEnabled(), (OverlayWrapper) overlay) {{
            add(new PassportPresenter(new CameraVisionProcessor()));
        }};
    }

    /**
     * All callbacks are empty. No feedback is shown and no phase state is tracked by this scanner.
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
