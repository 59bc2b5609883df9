/*
 * Builds a one-phase scanner for a card-shaped ID. The overlay combines IdCardOverlay, two-phase
 * instruction text, brand text and a torch view. The single SocialSecurityIdPhase is fed by a
 * CameraVisionProcessor made from the activity, container and overlay view stored by the
 * constructor. Those public fields are read when createScanPhases runs. The lifecycle callbacks
 * have empty bodies.
 */
package com.evnefen.identity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.evnefen.camera.camera.CameraSource;
import com.evnefen.identity.countries.Philippines.SocialSecurityID.PhilippinesSocialSecurityIDModel;
import com.evnefen.identity.overlays.OverlayWrapper;
import com.evnefen.scanplan.overlay.overlayBases.OverlayWrapperBase;
import com.evnefen.scanplan.scan.ScanPhaseList;
import com.evnefen.scanplan.scan.exceptions.ScanningException;

import unnamed.SocialSecurityIdPhase;
import unnamed.CameraVisionProcessor;
import unnamed.BaseScanner;
import unnamed.OverlayMessage;
import unnamed.ScanPhaseDefaults;

public class PhilippinesSocialSecurityIDScanner extends BaseScanner {

    /**
     * Assigned after super(...) returns. If createScanPhases were reached from the base
     * constructor, CameraVisionProcessor would receive null for all three.
     */
    public ViewGroup container;
    public Activity activity;
    public View overlayView;

    @Override
    public OverlayWrapperBase createOverlayWrapper() {
        OverlayWrapper.Builder b = new OverlayWrapper.Builder();
        b.documentLayout = new IdCardOverlay(getApplicationContext());
        b.brandOverlay = new BrandTextOverlay(getApplicationContext());
        b.instructionText = new TwoPhaseInstructionText(getApplicationContext());
        b.torchView = new TorchView(getApplicationContext());
        return b.build(getApplicationContext());
    }

    @Override
    public ScanPhaseList<PhilippinesSocialSecurityIDModel, OverlayWrapper> createScanPhases() {
        // The cast throws ClassCastException unless overlay holds an OverlayWrapper. The phase is
        // added in the anonymous subclass's initializer.
        return new ScanPhaseList<PhilippinesSocialSecurityIDModel, OverlayWrapper>(ScanPhaseDefaults.create(), (OverlayWrapper) overlay) {{
            add(new SocialSecurityIdPhase(new CameraVisionProcessor(activity, container, overlayView)));
        }};
    }

    /**
     * Only context and cameraSource are passed to BaseScanner; the rest are kept for the phase's
     * vision processor.
     */
    public PhilippinesSocialSecurityIDScanner(Activity activity, Context context, CameraSource cameraSource, ViewGroup container, View overlayView) throws ScanningException {
        super(context, cameraSource);
        this.activity = activity;
        this.container = container;
        this.overlayView = overlayView;
    }

    /**
     * Empty callbacks, so this scanner reacts to no scan or phase event.
     */
    @Override
    public void onScanStarted() {

    }


    @Override
    public void onScanStopped() {

    }

    @Override
    public void onInstructionMessage(OverlayMessage instructionStringMessage) {

    }

    @Override
    public void onPhaseCompleted(OverlayMessage backgroundStringMessage) {

    }

    @Override
    public void onPhaseResumed() {

    }

    @Override
    public void onPhaseReset() {

    }
}
