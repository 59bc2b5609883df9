/*
 * Configures a Nigerian passport scan: a large document cutout with brand, passport instruction
 * and torch layers, and one phase in which a NigeriaPassportProcessor wraps a new
 * CameraVisionProcessor. The phase list takes its enabled flag from ScanDefaults and the inherited
 * overlay cast to OverlayWrapper. Each lifecycle hook is an empty override, so no messages,
 * countdowns or overlay resets happen here.
 */
package com.evnefen.identity;

import android.content.Context;

import com.evnefen.camera.camera.CameraSource;
import com.evnefen.identity.countries.Nigeria.Passport.NigeriaPassportModel;
import com.evnefen.identity.overlays.OverlayWrapper;
import com.evnefen.scanplan.overlay.overlayBases.OverlayWrapperBase;
import com.evnefen.scanplan.scan.ScanPhaseList;
import com.evnefen.scanplan.scan.exceptions.ScanningException;

import unnamed.BaseScanner;
import unnamed.CameraVisionProcessor;
import unnamed.NigeriaPassportProcessor;
import unnamed.OverlayMessage;
import unnamed.ScanDefaults;

/**
 * The type Nigeria passport scanner.
 */
public class NigeriaPassportScanner extends BaseScanner {

    /**
     * Each call creates a new builder and new layers, all given the application context.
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
    public ScanPhaseList<NigeriaPassportModel, OverlayWrapper> createScanPhases() {
        // The phase is added from an instance initializer that Java runs after the ScanPhaseList
        // constructor. An overlay that is not an OverlayWrapper makes the cast throw
        // ClassCastException.
        return new ScanPhaseList<NigeriaPassportModel, OverlayWrapper>(ScanDefaults.isPhaseListEnabled(), (OverlayWrapper) overlay){
            {
                add(new NigeriaPassportProcessor(new CameraVisionProcessor()));
            }
        };
    }

    /**
     * Instantiates a new scanner.
     *
     * @param context the context
     * @param camera  the camera
     */
    public NigeriaPassportScanner(Context context, CameraSource camera) throws ScanningException {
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
