/*
 * Runs a two-phase card scan in which overlay messages are held back while a phase is starting.
 * Both phases get their own CameraProcessor over the same activity, container and overlay view.
 * The constructor stores these after the base constructor returns, and createPhaseList reads them.
 * The paused flag links the hooks: onPhaseStart sets it, onMessage is ignored while it is set, and
 * onPhaseEnd or onReset clears it. The overlay adds a card animation to the card layout,
 * instruction, verification and torch views.
 */
package com.evnefen.identity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.evnefen.camera.camera.CameraSource;
import com.evnefen.identity.countries.Philippines.DriversLicense.PhilippinesDriversLicenseModel;
import com.evnefen.identity.overlays.OverlayWrapper;
import com.evnefen.scanplan.overlay.overlayBases.OverlayWrapperBase;
import com.evnefen.scanplan.scan.ScanPhaseList;
import com.evnefen.scanplan.scan.exceptions.ScanningException;

import unnamed.BaseScanner;
import unnamed.CameraProcessor;
import unnamed.CollectionsUtil;
import unnamed.OverlayMessage;
import unnamed.PhilippinesDriversLicensePhase;
import unnamed.PhilippinesDriversLicenseProcessor;

public class PhilippinesDriversLicenseScanner extends BaseScanner {

    @Override
    public ScanPhaseList<PhilippinesDriversLicenseModel, OverlayWrapper> createPhaseList() {
        return new ScanPhaseList<PhilippinesDriversLicenseModel, OverlayWrapper>(CollectionsUtil.newList(), (OverlayWrapper) overlay) {{
            // Each phase gets a separate CameraProcessor instance; they share only the views
            // passed in.
            add(new PhilippinesDriversLicensePhase(new CameraProcessor(activity, container, overlayView)));
            add(new PhilippinesDriversLicenseProcessor(new CameraProcessor(activity, container, overlayView)));
        }};
    }

    @Override
    public void onStart() {
        //nothing to do
    }

    @Override
    public void onMessage(OverlayMessage message) {
        // While paused, incoming messages are ignored and the message already shown stays up.
        if(!this.paused) {
            ((OverlayWrapper) overlay).clearMessage();
            if (message != null && message.enabled)
                ((OverlayWrapper) overlay).showMessage(message.text);
        }
    }

    /**
     * True from phase start until phase end or reset.
     */
    public boolean paused;

    @Override
    public void onPhaseStart(OverlayMessage message) {
        // The message argument is not used; only the flag changes.
        this.paused = true;
    }

    @Override
    public void onPhaseEnd() {
        // Cleared before notifying the overlay, so messages sent after completion are shown again.
        this.paused = false;
        ((OverlayWrapper) overlay).onPhaseComplete();
    }

    @Override
    public void onReset() {
        this.paused = false;
    }

    @Override
    public void onStop() {

    }

    @Override
    public OverlayWrapperBase createOverlay() {
        OverlayWrapper.Builder builder = new OverlayWrapper.Builder();
        builder.documentLayout = new IdCardOverlay(getApplicationContext());
        builder.brandOverlay = new BrandTextOverlay(getApplicationContext());
        builder.instructionText = new TwoPhaseInstructionText(getApplicationContext());
        builder.verificationText = new VerificationText(getApplicationContext());
        builder.animation = new CardAnimation(getApplicationContext());
        builder.animation = new CardAnimation(getApplicationContext());
        builder.torchView = new TorchView(getApplicationContext());

        return builder.build(getApplicationContext());
    }

    /**
     * Read by createPhaseList when it runs; assigned only after the base constructor returns.
     */
    public ViewGroup container;
    public Activity activity;
    public View overlayView;

    public PhilippinesDriversLicenseScanner(Activity activity, Context context, CameraSource cameraSource, ViewGroup container, View overlayView) throws ScanningException {
        super(context, cameraSource);
        this.activity = activity;
        this.container = container;
        this.overlayView = overlayView;
    }
}
