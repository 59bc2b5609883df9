/*
 * Runs a two-phase identification card scan whose camera processors are bound to the host
 * activity, container and preview given to the constructor. The constructor also picks the
 * countdown label from the language-chosen text source and throws UnsupportedLanguageException for
 * any other language. A paused flag links the callbacks: each phase completion sets it, and while
 * it is set a phase start draws nothing; onScanResumed and onScanReset clear it. A completion with
 * an enabled message also starts a countdown that replaces any earlier one, and onScanStopped
 * cancels it.
 */
package com.evnefen.identity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.evnefen.camera.camera.CameraSource;
import com.evnefen.identity.countries.Philippines.IdentificationCard.PhilippinesIdentificationCardModel;
import com.evnefen.identity.overlays.OverlayWrapper;
import com.evnefen.scanplan.overlay.overlayBases.OverlayWrapperBase;
import com.evnefen.scanplan.scan.ScanPhaseList;
import com.evnefen.scanplan.scan.exceptions.ScanningException;

import unnamed.AlternateLanguageTextSource;
import unnamed.BaseScanner;
import unnamed.CameraVisionProcessor;
import unnamed.CountDownTimerBase;
import unnamed.OverlayMessage;
import unnamed.PhilippinesIdCountdownTimer;
import unnamed.PhilippinesIdentificationCardPhaseOne;
import unnamed.PhilippinesIdentificationCardPhaseTwo;
import unnamed.ScanDefaults;
import unnamed.ScanLanguageStrings;
import unnamed.TextSource;

/**
 * Scanner for the Philippines identification card, scanned in two phases.
 */
public class PhilippinesIdentificationCardScanner extends BaseScanner {

    public CountDownTimerBase countDownTimer;
    public String countDownText;
    public Activity activity;
    public ViewGroup container;
    /**
     * Starts false; onPhaseCompleted sets it, and onScanResumed or onScanReset clears it, so a
     * phase start in between shows neither overlay nor message.
     */
    public boolean paused;
    public View preview;

    /**
     * The activity, container and preview are only stored here; createScanPhaseList later passes
     * them to each CameraVisionProcessor.
     */
    public PhilippinesIdentificationCardScanner(Activity parentActivity, Context context, CameraSource cameraSource, ViewGroup container, View previewArea) throws UnsupportedLanguageException, ScanningException {
        super(context, cameraSource);
        TextSource textSource;
        // The text source is picked by the position of the configured language
        switch (EvnefenIdentity.getBuiltInstance().getConfiguration().getLanguage().ordinal()) {
            case 0: {
                textSource = new ScanLanguageStrings();
                break;
            }
            case 1: {
                textSource = new AlternateLanguageTextSource();
                break;
            }
            default:
                throw new UnsupportedLanguageException("Language type error");
        }

        this.countDownText = textSource.getLabel(ScanMessageKey.COUNT_DOWN_ACTION_INFORMATION_TEXT);
        this.container = container;
        this.preview = previewArea;
        this.activity = parentActivity;
    }

    @Override
    public OverlayWrapperBase createOverlayWrapper() {
        OverlayWrapper.Builder builder = new OverlayWrapper.Builder();
        builder.overlayModel = new IdCardOverlay(this.getApplicationContext());
        builder.textOverlay = new BrandTextOverlay(this.getApplicationContext());
        builder.textView = new TwoPhaseInstructionText(this.getApplicationContext());
        builder.verificationView = new VerificationText(this.getApplicationContext());
        builder.cutoutAnimationView = new CardAnimation(this.getApplicationContext());
        builder.flashView = new TorchView(this.getApplicationContext());

        return builder.build(this.getApplicationContext());
    }

    @Override
    public ScanPhaseList<PhilippinesIdentificationCardModel, OverlayWrapper> createScanPhaseList() {
        return new ScanPhaseList<PhilippinesIdentificationCardModel, OverlayWrapper>(ScanDefaults.isPhaseListEnabled(), (OverlayWrapper) this.overlay) {
            {
                // Both phases share the same activity, container and preview but get separate
                // processors, phase one added first.
                add(new PhilippinesIdentificationCardPhaseOne(new CameraVisionProcessor(activity, container, preview)));
                add(new PhilippinesIdentificationCardPhaseTwo(new CameraVisionProcessor(activity, container, preview)));
            }
        };
    }

    @Override
    public void onPhaseStarted(OverlayMessage messageInfo) {
        // A start that follows a completion with no resume or reset in between is ignored, message
        // included.
        if (!paused) {
            ((OverlayWrapper) this.overlay).showPhaseOverlay();
            if (messageInfo != null && messageInfo.enabled) {
                ((OverlayWrapper) this.overlay).showMessage(messageInfo.text);
            }
        }
    }

    @Override
    public void onPhaseCompleted(OverlayMessage messageInfo) {
        // Set before the message check, so every completion pauses, whether or not a countdown
        // starts.
        paused = true;
        if (messageInfo != null && messageInfo.enabled) {
            // Cancelling before replacing the field keeps only one countdown running from this
            // scanner.
            if (this.countDownTimer != null) {
                this.countDownTimer.cancel();
            }

            // Built with this scanner, 20000L, two 1000L values and the message; stored only after
            // start().
            PhilippinesIdCountdownTimer timer = new PhilippinesIdCountdownTimer(this, 20000L, 1000L, 1000L, messageInfo);
            timer.start();
            this.countDownTimer = timer;
        }
    }

    @Override
    public void onScanResumed() {
        paused = false;
    }

    @Override
    public void onScanReset() {
        // Also clears the pause, so the first phase start after a reset draws the overlay again.
        paused = false;
        ((OverlayWrapper) overlay).resetOverlay();
    }

    @Override
    public void onScanStarted() {
    }

    @Override
    public void onScanStopped() {
        // Nulling after cancel makes a repeated stop harmless and lets the next enabled completion
        // start fresh.
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
            this.countDownTimer = null;
        }
    }
}
