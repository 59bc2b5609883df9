/*
 * Sets up scanning of an Egyptian passport with a large document cutout, brand text, passport
 * instructions and a torch layer, plus a single scan phase. That phase is a PassportCallback
 * wrapping a new CameraVisionProcessor. The phase list receives the inherited overlay cast to
 * OverlayWrapper, together with the enabled flag from ScanDefaults. The lifecycle hooks are all
 * empty overrides.
 */
package com.evnefen.identity;

import android.content.Context;

import com.evnefen.camera.camera.CameraSource;
import com.evnefen.identity.countries.Egypt.Passport.EgyptPassportModel;
import com.evnefen.identity.overlays.OverlayWrapper;
import com.evnefen.scanplan.overlay.overlayBases.OverlayWrapperBase;
import com.evnefen.scanplan.scan.ScanPhaseList;
import com.evnefen.scanplan.scan.exceptions.ScanningException;

import unnamed.BaseScanner;
import unnamed.CameraVisionProcessor;
import unnamed.OverlayMessage;
import unnamed.PassportCallback;
import unnamed.ScanDefaults;

/**
 * The type Egypt passport scanner.
 */
public class EgyptPassportScanner extends BaseScanner {


    /**
     * Returns a new wrapper on every call, built from four layers that each take the application
     * context.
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
    public ScanPhaseList<EgyptPassportModel, OverlayWrapper> createScanPhases() {
        // This is double-brace initialization: the instance initializer runs after the
        // ScanPhaseList constructor, so the phase is added to a list that is already built. The
        // enabled flag comes from ScanDefaults rather than being fixed.
        return new ScanPhaseList<EgyptPassportModel, OverlayWrapper>(ScanDefaults.isPhaseListEnabled(), (OverlayWrapper) overlay) {
            {
                add(new PassportCallback(new CameraVisionProcessor()));
            }
        };
    }

    /**
     * Instantiates a new scanner.
     *
     * @param context the context
     * @param camera  the camera
     */
    public EgyptPassportScanner(Context context, CameraSource camera) throws ScanningException {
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
