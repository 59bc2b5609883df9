package com.evnefen.identity;

import android.content.Context;

import com.evnefen.camera.camera.CameraSource;
import com.evnefen.identity.countries.Pakistan.Passport.PakistanPassportModel;
import com.evnefen.identity.overlays.OverlayWrapper;
import com.evnefen.scanplan.overlay.overlayBases.OverlayWrapperBase;
import com.evnefen.scanplan.scan.ScanPhaseList;
import com.evnefen.scanplan.scan.exceptions.ScanningException;

import unnamed.BaseScanner;
import unnamed.CameraVisionProcessor;
import unnamed.OverlayMessage;
import unnamed.PakistanPassportScanPhase;
import unnamed.ScanDefaults;

/**
 * A Pakistan passport scanner.
 */
public class PakistanPassportScanner extends BaseScanner {

    /**
     * Instantiates a new Pakistan passport scanner.
     *
     * @param singleActivityApplication the single activity application
     * @param cameraSource              the camera source
     * @throws ScanningException the scanning exception
     */
    public PakistanPassportScanner(Context singleActivityApplication, CameraSource cameraSource) throws ScanningException {
        super(singleActivityApplication, cameraSource);
    }

    /**
     * Same overlay set as the other passport scanners: large document frame, brand text, passport
     * instructions and torch view.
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
    public ScanPhaseList<PakistanPassportModel, OverlayWrapper> createScanPhases() {
        // One phase only, built in a double-brace initialiser. The multi-phase flag is read from
        // ScanDefaults. The cast depends on createOverlayWrapper having produced an OverlayWrapper.
        return new ScanPhaseList<PakistanPassportModel, OverlayWrapper>(ScanDefaults.isPhaseListEnabled(), (OverlayWrapper) overlay) {{
            add(new PakistanPassportScanPhase(new CameraVisionProcessor()));
        }};
    }

    /**
     * These callbacks do nothing. Messages and phase events from the scan are ignored by this
     * scanner, so no feedback text is toggled here.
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
