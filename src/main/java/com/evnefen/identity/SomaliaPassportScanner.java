/*
 * Configures a Somali passport scan. createOverlayWrapper stacks a large document cutout, brand
 * text, passport instructions and a torch view, and createScanPhases returns a list with one
 * SomaliaPassportProcessor over a new CameraVisionProcessor. The list gets the ScanDefaults
 * enabled flag and the inherited overlay cast to OverlayWrapper. No lifecycle hook does anything.
 */
package com.evnefen.identity;

import android.content.Context;

import com.evnefen.camera.camera.CameraSource;
import com.evnefen.identity.countries.Somalia.Passport.SomaliaPassportModel;
import com.evnefen.identity.overlays.OverlayWrapper;
import com.evnefen.scanplan.overlay.overlayBases.OverlayWrapperBase;
import com.evnefen.scanplan.scan.ScanPhaseList;
import com.evnefen.scanplan.scan.exceptions.ScanningException;

import unnamed.BaseScanner;
import unnamed.CameraVisionProcessor;
import unnamed.OverlayMessage;
import unnamed.SomaliaPassportProcessor;
import unnamed.ScanDefaults;

/**
 * Holds no state of its own: it works only from the inherited application context and overlay, and
 * passes context and camera to BaseScanner.
 */
public class SomaliaPassportScanner extends BaseScanner {

    @Override
    public OverlayWrapperBase createOverlayWrapper() {
        OverlayWrapper.Builder wrapperBuilder = new OverlayWrapper.Builder();

        wrapperBuilder.documentLayout = new LargeDocumentLayout(getApplicationContext());
        wrapperBuilder.brandOverlay = new BrandTextOverlay(getApplicationContext());
        wrapperBuilder.instructionOverlay = new PassportInstructionText(getApplicationContext());
        wrapperBuilder.torchOverlay = new TorchView(getApplicationContext());

        return wrapperBuilder.build(getApplicationContext());
    }

    @Override
    public ScanPhaseList<SomaliaPassportModel, OverlayWrapper> createScanPhases() {
        // The instance initializer adds the phase once the ScanPhaseList constructor has finished.
        // The cast fails with ClassCastException if the overlay is of another type.
        return new ScanPhaseList<SomaliaPassportModel, OverlayWrapper>(ScanDefaults.isPhaseListEnabled(), (OverlayWrapper) overlay){
            {
                add(new SomaliaPassportProcessor(new CameraVisionProcessor()));
            }
        };
    }

    /**
     * Instantiates a new scanner.
     *
     * @param context the context
     * @param camera  the camera
     */
    public SomaliaPassportScanner(Context context, CameraSource camera) throws ScanningException {
        super(context, camera);
    }

    /**
     * Empty, like every hook below: start, stop, messages, countdowns, resets and finish are all
     * ignored.
     */
    @Override
    public void onScanStarted() {

    }

    @Override
    public void onScanStopped() {

    }

    @Override
    public void onDisplayMessage(OverlayMessage message) {

    }

    @Override
    public void onStartCountdown(OverlayMessage message) {

    }

    @Override
    public void onResetOverlay() {

    }

    @Override
    public void onScanFinished() {

    }
}
