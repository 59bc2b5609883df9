/*
 * Scans a Ugandan ID card with two phases, the card processor followed by the back processor, and
 * drives overlay messages and a countdown. The constructor picks a text source by language ordinal
 * and stores one information string. onDisplayMessage replaces the shown text, onStartCountdown
 * swaps in a new OverlayCountdownTimer, and onScanStopped and onScanFinished cancel and drop it,
 * so countDownTimer holds at most one running timer.
 */
package com.evnefen.identity;

import android.content.Context;

import com.evnefen.camera.camera.CameraSource;
import com.evnefen.identity.countries.Uganda.IDCard.UgandaIDCardModel;
import com.evnefen.identity.overlays.OverlayWrapper;
import com.evnefen.scanplan.overlay.overlayBases.OverlayWrapperBase;
import com.evnefen.scanplan.scan.ScanPhaseList;
import com.evnefen.scanplan.scan.exceptions.ScanningException;

import unnamed.AlternateLanguageTextSource;
import unnamed.BaseScanner;
import unnamed.CameraVisionProcessor;
import unnamed.CountDownTimerBase;
import unnamed.OverlayCountdownTimer;
import unnamed.OverlayMessage;
import unnamed.ScanLanguageStrings;
import unnamed.ScanDefaults;
import unnamed.TextSource;
import unnamed.UgandaIdCardBackProcessor;
import unnamed.UgandaIdCardProcessor;

/**
 * Scanner for Ugandan ID cards.
 */
public class UgandaIDCardScanner extends BaseScanner {
    /**
     * The Count down timer.
     */
    public CountDownTimerBase countDownTimer;

    /**
     * Set once by the constructor from the selected text source.
     */
    public String informationText;

    public UgandaIDCardScanner(Context context, CameraSource camera) throws UnsupportedLanguageException, ScanningException {
        super(context, camera);

        // Pick the text source by the configured language
        TextSource textSource;
        // Ordinal 0 uses ScanLanguageStrings, 1 uses AlternateLanguageTextSource, and any other
        // value throws UnsupportedLanguageException after the base constructor has already run.
        switch (EvnefenIdentity.getBuiltInstance().getConfiguration().getLanguage().ordinal()) {
            case 0:
                textSource = new ScanLanguageStrings();
                break;
            case 1:
                textSource = new AlternateLanguageTextSource();
                break;
            default:
                throw new UnsupportedLanguageException("Language type error");
        }
        informationText = textSource.getText(ScanMessageKey.COUNT_DOWN_ACTION_INFORMATION_TEXT);
    }

    @Override
    public OverlayWrapperBase createOverlayWrapper() {
        OverlayWrapper.Builder wrapperBuilder = new OverlayWrapper.Builder();

        wrapperBuilder.documentLayout = new IdCardOverlay(getApplicationContext());
        wrapperBuilder.brandOverlay = new BrandTextOverlay(getApplicationContext());
        wrapperBuilder.instructionOverlay = new TwoPhaseInstructionText(getApplicationContext());
        wrapperBuilder.verificationOverlay = new VerificationText(getApplicationContext());
        wrapperBuilder.animationOverlay = new CardAnimation(getApplicationContext());
        wrapperBuilder.torchOverlay = new TorchView(getApplicationContext());

        return wrapperBuilder.build(getApplicationContext());
    }

    @Override
    public ScanPhaseList<UgandaIDCardModel, OverlayWrapper> createScanPhases() {
        // Unlike the Kenya scanner, the enabled flag comes from ScanDefaults. Phases are added in
        // initializer order, the card processor before the back processor.
        return new ScanPhaseList<UgandaIDCardModel, OverlayWrapper>(ScanDefaults.isPhaseListEnabled(), (OverlayWrapper) overlay) {
            {
                add(new UgandaIdCardProcessor(new CameraVisionProcessor()));
                add(new UgandaIdCardBackProcessor(new CameraVisionProcessor()));
            }
        };
    }

    @Override
    public void onScanStarted() {

    }

    /**
     * Cancels the timer and sets it to null. With no timer this does nothing, so repeated stops
     * are harmless.
     */
    @Override
    public void onScanStopped() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Clearing happens before the checks, so a null or disabled message just removes the current
     * text.
     */
    @Override
    public void onDisplayMessage(OverlayMessage message) {
        ((OverlayWrapper) overlay).clearMessage();

        if (message != null) {
            if (message.enabled) {
                ((OverlayWrapper) overlay).showMessage(message.text);
            }
        }
    }

    @Override
    public void onStartCountdown(OverlayMessage message) {
        if (message != null) {
            if (message.enabled) {
                // Cancelling first means a new enabled countdown always replaces the old one. With
                // a null or disabled message, the current timer keeps running.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                // Create a new CountDownTask and set it to start
                CountDownTimerBase countDownTask = new OverlayCountdownTimer(this, 20000L, 1000L, 1000L, message);
                // The timer is started before it is stored, so the field only ever holds a timer
                // that has been started.
                countDownTask.start();
                // Save CountDownTask reference
                countDownTimer = countDownTask;
            }
        }
    }

    @Override
    public void onResetOverlay() {
        ((OverlayWrapper) overlay).resetOverlay();
    }

    @Override
    public void onScanFinished() {
        // Runs the same cleanup as onScanStopped, so whichever of the two runs first clears the
        // timer.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

}
