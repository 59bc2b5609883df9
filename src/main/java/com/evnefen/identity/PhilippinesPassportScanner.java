/*
 * Configures a Philippine passport scan with the same four overlay layers as the other passport
 * scanners and one phase, a PassportResultHandler over a CameraVisionProcessor. Unlike those
 * scanners, it stores an activity, a container and a view passed to its constructor, and hands all
 * three to the camera vision processor. The overlay and scan lifecycle hooks are empty.
 */
package com.evnefen.identity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.evnefen.camera.camera.CameraSource;
import com.evnefen.identity.countries.Philippines.Passport.PhilippinesPassportModel;
import com.evnefen.identity.overlays.OverlayWrapper;
import com.evnefen.scanplan.overlay.overlayBases.OverlayWrapperBase;
import com.evnefen.scanplan.scan.ScanPhaseList;
import com.evnefen.scanplan.scan.exceptions.ScanningException;

import unnamed.BaseScanner;
import unnamed.CameraVisionProcessor;
import unnamed.OverlayMessage;
import unnamed.PassportResultHandler;
import unnamed.ScanDefaults;

public class PhilippinesPassportScanner extends BaseScanner {

    /**
     * The Activity.
     */
    public Activity activity;
    /**
     * The Container.
     */
    public ViewGroup container;
    /**
     * The View.
     */
    public View view;

    @Override
    public OverlayWrapperBase createOverlayWrapper() {
        // Uses a new builder on each call, and no verification or animation layer is set.
        OverlayWrapper.Builder wrapperBuilder = new OverlayWrapper.Builder();

        wrapperBuilder.documentLayout = new LargeDocumentLayout(getApplicationContext());
        wrapperBuilder.brandOverlay = new BrandTextOverlay(getApplicationContext());
        wrapperBuilder.instructionOverlay = new PassportInstructionText(getApplicationContext());
        wrapperBuilder.torchOverlay = new TorchView(getApplicationContext());

        return wrapperBuilder.build(getApplicationContext());
    }

    @Override
    public ScanPhaseList<PhilippinesPassportModel, OverlayWrapper> createScanPhases() {
        // The enabled flag comes from ScanDefaults, and the overlay cast throws ClassCastException
        // if the inherited overlay is not an OverlayWrapper.
        return new ScanPhaseList<PhilippinesPassportModel, OverlayWrapper>(ScanDefaults.isPhaseListEnabled(), (OverlayWrapper) overlay) {
            {
                // The fields are read when this method runs, not when the scanner is built, so
                // reassigning them beforehand changes what the processor receives.
                add(new PassportResultHandler(new CameraVisionProcessor(activity, container, view)));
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
    public PhilippinesPassportScanner(Activity activity, Context context, CameraSource camera, ViewGroup container, View view) throws ScanningException {
        // super runs before the three fields are assigned, so they are still null while the base
        // constructor runs.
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
