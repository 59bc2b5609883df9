/*
 * Sets up scanning of a Democratic Republic of the Congo passport. createOverlayWrapper assembles
 * the on-screen layers. createScanPhases builds a phase list holding one CongoPassportProcessor
 * over its own CameraVisionProcessor, and hands that list the inherited overlay cast to
 * OverlayWrapper. All six scan and overlay lifecycle hooks are empty, so this scanner shows no
 * messages and runs no countdown.
 */
package com.evnefen.identity;

import android.content.Context;

import com.evnefen.camera.camera.CameraSource;
import com.evnefen.identity.countries.DemocraticRepublicOfTheCongo.Passport.DemocraticRepublicOfTheCongoPassportModel;
import com.evnefen.identity.overlays.OverlayWrapper;
import com.evnefen.scanplan.overlay.overlayBases.OverlayWrapperBase;
import com.evnefen.scanplan.scan.ScanPhaseList;
import com.evnefen.scanplan.scan.exceptions.ScanningException;

import unnamed.BaseScanner;
import unnamed.CameraVisionProcessor;
import unnamed.CongoPassportProcessor;
import unnamed.OverlayMessage;
import unnamed.ScanDefaults;

/**
 * The type Democratic republic of the congo passport scanner.
 */
public class DemocraticRepublicOfTheCongoPassportScanner extends BaseScanner {


    /**
     * Builds a fresh builder and fresh layers on each call, and every layer gets the application
     * context rather than an activity.
     */
    @Override
    public OverlayWrapperBase createOverlayWrapper() {
        OverlayWrapper.Builder wrapperBuilder = new OverlayWrapper.Builder();

        // Passport scanners use the large layout here, and no verification or animation layer is
        // set, unlike the Kenya and Uganda ID card scanners.
        wrapperBuilder.documentLayout = new LargeDocumentLayout(getApplicationContext());
        wrapperBuilder.brandOverlay = new BrandTextOverlay(getApplicationContext());
        wrapperBuilder.instructionOverlay = new PassportInstructionText(getApplicationContext());
        wrapperBuilder.torchOverlay = new TorchView(getApplicationContext());

        return wrapperBuilder.build(getApplicationContext());
    }

    @Override
    public ScanPhaseList<DemocraticRepublicOfTheCongoPassportModel, OverlayWrapper> createScanPhases() {
        // The anonymous subclass adds its phase in an instance initializer, which Java runs after
        // the ScanPhaseList constructor has taken the enabled flag and the overlay. The cast
        // throws ClassCastException if the inherited overlay is not an OverlayWrapper.
        return new ScanPhaseList<DemocraticRepublicOfTheCongoPassportModel, OverlayWrapper>(ScanDefaults.isPhaseListEnabled(), (OverlayWrapper) overlay) {
            {
                add(new CongoPassportProcessor(new CameraVisionProcessor()));

            }
        };
    }

    /**
     * Instantiates a new scanner.
     *
     * @param context the context
     * @param camera  the camera
     */
    public DemocraticRepublicOfTheCongoPassportScanner(Context context, CameraSource camera) throws ScanningException {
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
