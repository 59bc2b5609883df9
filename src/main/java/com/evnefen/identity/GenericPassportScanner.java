/*
 * Sets up a single-phase scan for passports of any issuing country on top of BaseScanner.
 * createOverlayWrapper builds the overlay from a large document layout, brand text, passport
 * instruction text and a torch toggle. createScanPhaseList puts one GenericPassportPhase into a
 * phase list bound to that overlay, which it takes from the inherited overlay field. Every
 * lifecycle callback is empty, so phase starts, completions, resets and stops change nothing here.
 */
package com.evnefen.identity;

import android.content.Context;

import com.evnefen.camera.camera.CameraSource;
import com.evnefen.identity.countries.Generic.Passport.GenericPassportModel;
import com.evnefen.identity.overlays.OverlayWrapper;
import com.evnefen.scanplan.overlay.overlayBases.OverlayWrapperBase;
import com.evnefen.scanplan.scan.ScanPhaseList;
import com.evnefen.scanplan.scan.exceptions.ScanningException;

import unnamed.BaseScanner;
import unnamed.CameraVisionProcessor;
import unnamed.GenericPassportPhase;
import unnamed.OverlayMessage;
import unnamed.ScanDefaults;

/**
 * Scanner for generic passports, scanned in a single phase.
 */
public class GenericPassportScanner extends BaseScanner {

    public GenericPassportScanner(Context context, CameraSource cameraSource) throws ScanningException {
        super(context, cameraSource);
    }

    @Override
    public OverlayWrapperBase createOverlayWrapper() {
        // The verification view and cutout animation slots stay unset, so this overlay has
        // neither, unlike the two-phase card scanners.
        OverlayWrapper.Builder builder = new OverlayWrapper.Builder();
        builder.overlayModel = new LargeDocumentLayout(getApplicationContext());
        builder.textOverlay = new BrandTextOverlay(getApplicationContext());
        builder.textView = new PassportInstructionText(getApplicationContext());
        builder.flashView = new TorchView(getApplicationContext());
        return builder.build(getApplicationContext());
    }

    @Override
    public ScanPhaseList<GenericPassportModel, OverlayWrapper> createScanPhaseList() {
        // The enabled flag comes from ScanDefaults. The cast throws ClassCastException unless
        // overlay is an OverlayWrapper, which createOverlayWrapper returns.
        return new ScanPhaseList<GenericPassportModel, OverlayWrapper>(ScanDefaults.isPhaseListEnabled(), (OverlayWrapper) overlay) {
            {
                // The single phase is given a fresh CameraVisionProcessor with no arguments.
                add(new GenericPassportPhase(new CameraVisionProcessor()));
            }
        };
    }

    /**
     * Empty: no overlay message is shown and no countdown runs for a generic passport.
     */
    @Override
    public void onPhaseStarted(OverlayMessage message) {
    }

    @Override
    public void onPhaseCompleted(OverlayMessage messageInfo) {
    }

    @Override
    public void onScanResumed() {
    }

    @Override
    public void onScanReset() {
    }

    @Override
    public void onScanStarted() {

    }

    @Override
    public void onScanStopped() {

    }
}
