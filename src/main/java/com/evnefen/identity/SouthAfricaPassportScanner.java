/*
 * Sets up a South African passport scan with the shared passport overlay of large cutout, brand
 * text, instructions and torch. Its phase list holds one SouthAfricaPassportProcessor wrapping its
 * own CameraVisionProcessor. The overlay and scan lifecycle hooks are empty overrides, so nothing
 * reacts to start, stop, messages or countdowns.
 */
package com.evnefen.identity;

import android.content.Context;

import com.evnefen.camera.camera.CameraSource;
import com.evnefen.identity.countries.SouthAfrica.Passport.SouthAfricaPassportModel;
import com.evnefen.identity.overlays.OverlayWrapper;
import com.evnefen.scanplan.overlay.overlayBases.OverlayWrapperBase;
import com.evnefen.scanplan.scan.ScanPhaseList;
import com.evnefen.scanplan.scan.exceptions.ScanningException;

import unnamed.BaseScanner;
import unnamed.CameraVisionProcessor;
import unnamed.OverlayMessage;
import unnamed.SouthAfricaPassportProcessor;
import unnamed.ScanDefaults;

public class SouthAfricaPassportScanner extends BaseScanner {


    /**
     * Returns a newly built wrapper on every call, with each layer given the application context.
     */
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
    public ScanPhaseList<SouthAfricaPassportModel, OverlayWrapper> createScanPhases() {
        // The enabled flag is read from ScanDefaults each time phases are created. The phase is
        // added by an instance initializer after the list's constructor, and the overlay cast
        // throws ClassCastException for anything that is not an OverlayWrapper.
        return new ScanPhaseList<SouthAfricaPassportModel, OverlayWrapper>(ScanDefaults.isPhaseListEnabled(), (OverlayWrapper) overlay) {
            {
                add(new SouthAfricaPassportProcessor(new CameraVisionProcessor()));
            }
        };
    }

    /**
     * Instantiates a new scanner.
     *
     * @param context the context
     * @param camera  the camera
     */
    public SouthAfricaPassportScanner(Context context, CameraSource camera) throws ScanningException {
        super(context, camera);
    }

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
