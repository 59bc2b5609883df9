/*
 * Sets up scanning of the Philippine unified multi-purpose ID with an ID card overlay, brand text,
 * TwoPhaseInstructionText and a torch layer. Its one scan phase is a PhilippinesUnifiedIdProcessor
 * whose CameraVisionProcessor gets the activity, container and view saved by the constructor. The
 * phase list takes the ScanDefaults enabled flag and the inherited overlay cast to OverlayWrapper,
 * and all lifecycle hooks are empty overrides.
 */
package com.evnefen.identity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.evnefen.camera.camera.CameraSource;
import com.evnefen.identity.countries.Philippines.UnifiedMultipurposeID.PhilippinesUnifiedMultipurposeIDModel;
import com.evnefen.identity.overlays.OverlayWrapper;
import com.evnefen.scanplan.overlay.overlayBases.OverlayWrapperBase;
import com.evnefen.scanplan.scan.ScanPhaseList;
import com.evnefen.scanplan.scan.exceptions.ScanningException;

import unnamed.BaseScanner;
import unnamed.CameraVisionProcessor;
import unnamed.OverlayMessage;
import unnamed.PhilippinesUnifiedIdProcessor;
import unnamed.ScanDefaults;

/**
 * The type Philippines unified id scanner.
 */
public class PhilippinesUnifiedMultiPurposeIDScanner extends BaseScanner {
    public Activity activity;
    public ViewGroup container;
    public View view;

    /**
     * Builds a new wrapper on each call. Unlike the Kenya and Uganda scanners, no verification or
     * animation layer is set.
     */
    @Override
    public OverlayWrapperBase createOverlayWrapper() {
        OverlayWrapper.Builder wrapperBuilder = new OverlayWrapper.Builder();

        wrapperBuilder.documentLayout = new IdCardOverlay(getApplicationContext());
        wrapperBuilder.brandOverlay = new BrandTextOverlay(getApplicationContext());
        wrapperBuilder.instructionOverlay = new TwoPhaseInstructionText(getApplicationContext());
        wrapperBuilder.torchOverlay = new TorchView(getApplicationContext());

        return wrapperBuilder.build(getApplicationContext());
    }

    @Override
    public ScanPhaseList<PhilippinesUnifiedMultipurposeIDModel, OverlayWrapper> createScanPhases() {
        // This is double-brace initialization: the phase is added after the ScanPhaseList
        // constructor has run, and the activity, container and view fields are read at that
        // moment.
        return new ScanPhaseList<PhilippinesUnifiedMultipurposeIDModel, OverlayWrapper>(ScanDefaults.isPhaseListEnabled(), (OverlayWrapper) overlay) {
            {
                add(new PhilippinesUnifiedIdProcessor(new CameraVisionProcessor(activity, container, view)));
            }
        };
    }

    /**
     * Instantiates a new scanner.
     *
     * @param activity  the activity
     * @param context   the context
     * @param camera    the camera
     * @param container the container
     * @param view      the view
     */
    public PhilippinesUnifiedMultiPurposeIDScanner(Activity activity, Context context, CameraSource camera, ViewGroup container, View view) throws ScanningException {
        // The fields are assigned after super returns, so the base constructor sees them as null.
        super(context, camera);
        this.activity = activity;
        this.container = container;
        this.view = view;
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
