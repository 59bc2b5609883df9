/*
 * Runs a two-phase card scan. It first uses the QC card processor, then the image processor, each
 * given a CameraVisionProcessor bound to the stored activity, container and anchor view. The
 * overlay stacks a card cutout, two-phase instructions, verification text, a card animation and a
 * torch. Phase callbacks toggle the suspended flag, which gates feedback: completing a phase stops
 * messages, and starting or resetting one resumes them. Starting a phase also advances the
 * overlay.
 */
package com.evnefen.identity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.evnefen.camera.camera.CameraSource;
import com.evnefen.identity.countries.Philippines.PhilippinesQCIdentificationCard.PhilippinesQCIdentificationCardModel;
import com.evnefen.identity.overlays.OverlayWrapper;
import com.evnefen.scanplan.overlay.overlayBases.OverlayWrapperBase;
import com.evnefen.scanplan.scan.ScanPhaseList;
import com.evnefen.scanplan.scan.exceptions.ScanningException;

import unnamed.BaseScanner;
import unnamed.CameraVisionProcessor;
import unnamed.ImageProcessor;
import unnamed.OverlayMessage;
import unnamed.PhilippinesQcIdCardProcessor;

public class PhilippinesQCIdentificationCardScanner extends BaseScanner {
    /**
     * This is true from onPhaseCompleted until the next onPhaseStarted or onPhaseReset. While it
     * is set, onOverlayMessage does nothing. It defaults to false, so feedback flows before the
     * first phase completes.
     */
    public boolean suspended;

    /**
     * Reference to the current activity
     */
    public Activity activity;

    /**
     * The Container.
     */
    public ViewGroup container;

    /**
     * The Anchor view.
     */
    public View anchorView;

    /**
     * These three references are stored after super returns. createScanPhases passes them to both
     * CameraVisionProcessors.
     */
    public PhilippinesQCIdentificationCardScanner(Activity activity, Context singleActivityApplication, CameraSource cameraSource, ViewGroup container, View anchorView) throws ScanningException {
        super(singleActivityApplication, cameraSource);
        this.activity = activity;
        this.container = container;
        this.anchorView = anchorView;
    }

    @Override
    public OverlayWrapperBase createOverlayWrapper() {
        OverlayWrapper.Builder builder = new OverlayWrapper.Builder();
        builder.cutoutFrame = new IdCardOverlay(getApplicationContext());
        builder.brandText = new BrandTextOverlay(getApplicationContext());
        builder.textInstruction = new TwoPhaseInstructionText(getApplicationContext());
        builder.verificationText = new VerificationText(getApplicationContext());
        builder.nfcAnimation = new CardAnimation(getApplicationContext());
        builder.nfcAnimation = new CardAnimation(getApplicationContext());
        builder.torchView = new TorchView(getApplicationContext());
        return builder.build(getApplicationContext());
    }

    @Override
    public ScanPhaseList<PhilippinesQCIdentificationCardModel, OverlayWrapper> createScanPhases() {
        // The multi-phase flag is read from the configuration here, not from ScanDefaults. The
        // phases run in the order added: the QC card processor, then the image processor. Each
        // gets its own CameraVisionProcessor bound to the same activity, container and anchor
        // view.
        return new ScanPhaseList<PhilippinesQCIdentificationCardModel, OverlayWrapper>(EvnefenIdentity.getBuiltInstance().getConfiguration().isEnableMultiPhaseVerification(), (OverlayWrapper) overlay) {{
            add(new PhilippinesQcIdCardProcessor(new CameraVisionProcessor(activity, container, anchorView)));
            add(new ImageProcessor(new CameraVisionProcessor(activity, container, anchorView)));
        }};
    }

    @Override
    public void onScanStarted() {

    }

    @Override
    public void onScanStopped() {

    }

    @Override
    public void onOverlayMessage(OverlayMessage m) {
        // Any existing feedback is hidden first, so at most one message shows. A null message or
        // one with enabled false leaves feedback hidden.
        if (!suspended) {
            ((OverlayWrapper) overlay).hideFeedback();

            if (m != null && m.enabled)
                ((OverlayWrapper) overlay).showFeedback(m.text);
        }
    }

    @Override
    public void onPhaseCompleted(OverlayMessage t) {
        suspended = true;
    }

    @Override
    public void onPhaseStarted() {
        // The flag is cleared before the overlay advances, so messages arriving for the new phase
        // are shown.
        suspended = false;
        ((OverlayWrapper) overlay).advancePhase();
    }

    @Override
    public void onPhaseReset() {
        // A reset re-enables feedback without advancing the overlay, so the current phase's
        // instructions remain.
        suspended = false;
    }
}
