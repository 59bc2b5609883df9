/*
 * Runs a two-phase ID card scan with on-screen messages and a countdown. The constructor chooses a
 * text source from the configured language's ordinal and reads the countdown label from it.
 * onInstructionMessage shows background messages only while resultReceived is false.
 * onPhaseCompleted sets the flag and starts a PhaseCountdownTimer. onPhaseResumed and onPhaseReset
 * clear the flag, and onScanStopped cancels the timer. The overlay is cast to OverlayWrapper
 * throughout, so it must be the wrapper built by createOverlayWrapper.
 */
package com.evnefen.identity;

import android.content.Context;

import com.evnefen.camera.camera.CameraSource;
import com.evnefen.identity.countries.SouthAfrica.IDCard.SouthAfricaIDCardModel;
import com.evnefen.identity.overlays.OverlayWrapper;
import com.evnefen.scanplan.overlay.overlayBases.OverlayWrapperBase;
import com.evnefen.scanplan.scan.ScanPhaseList;
import com.evnefen.scanplan.scan.exceptions.ScanningException;

import unnamed.ScanLanguageStrings;
import unnamed.IdCardResultProcessor;
import unnamed.AlternateLanguageTextSource;
import unnamed.IdCardSecondPhase;
import unnamed.CameraVisionProcessor;
import unnamed.ScanPhaseDefaults;
import unnamed.TextSource;
import unnamed.BaseScanner;
import unnamed.OverlayMessage;
import unnamed.CountDownTimerBase;
import unnamed.PhaseCountdownTimer;
import unnamed.ListVisionProcessor;

public class SouthAfricaIDCardScanner extends BaseScanner {

    /**
     * Once true, onInstructionMessage stops changing the overlay. Only onPhaseResumed and
     * onPhaseReset set it back to false.
     */
    public boolean resultReceived;
    /**
     * Holds the single running timer; it is null before the first completion and after
     * onScanStopped.
     */
    public CountDownTimerBase countdownTimer;
    public String countdownMessage;

    public SouthAfricaIDCardScanner(Context applicationContext, CameraSource cameraSource) throws UnsupportedLanguageException, ScanningException {
        super(applicationContext, cameraSource);

        TextSource textSource;
        // Depends on the declaration order of the language enum. Ordinal 0 picks
        // ScanLanguageStrings, 1 picks AlternateLanguageTextSource, and any other value throws
        // UnsupportedLanguageException, aborting construction.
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

        countdownMessage = textSource.getLabel(ScanMessageKey.COUNT_DOWN_ACTION_INFORMATION_TEXT);
    }

    @Override
    public OverlayWrapperBase createOverlayWrapper() {
        OverlayWrapper.Builder b = new OverlayWrapper.Builder();
        Context applicationContext = getApplicationContext();

        b.documentLayout = new IdCardOverlay(applicationContext);
        b.brandOverlay = new BrandTextOverlay(applicationContext);
        b.instructionText = new TwoPhaseInstructionText(applicationContext);
        // This scanner is the only one that adds verification text and a card animation to its
        // overlay.
        b.verificationText = new VerificationText(applicationContext);
        b.cardAnimation = new CardAnimation(applicationContext);
        b.torchView = new TorchView(applicationContext);

        return b.build(applicationContext);
    }

    @Override
    public ScanPhaseList<SouthAfricaIDCardModel, OverlayWrapper> createScanPhases() {
        // Phases are added in order: the CameraVisionProcessor phase first, then IdCardSecondPhase
        // with a ListVisionProcessor.
        return new ScanPhaseList<SouthAfricaIDCardModel, OverlayWrapper>(ScanPhaseDefaults.create(), (OverlayWrapper) overlay) {{
            add(new IdCardResultProcessor(new CameraVisionProcessor()));
            add(new IdCardSecondPhase(new ListVisionProcessor(2048)));
        }};
    }

    @Override
    public void onPhaseCompleted(OverlayMessage instructionStringMessage) {
        // Set before the null check, so even a null or disabled message suppresses later
        // instruction messages.
        resultReceived = true;
        if (instructionStringMessage != null && instructionStringMessage.enabled) {

            // Replace any running countdown with a new one for this message
            if (countdownTimer != null)
                countdownTimer.cancel();
            // Cancelling the previous timer first keeps only one countdown active; the new timer
            // receives this scanner and the message.
            CountDownTimerBase timer = new PhaseCountdownTimer(this, 20000, 1000, 1000, instructionStringMessage);
            timer.start();
            countdownTimer = timer;
        }
    }

    @Override
    public void onInstructionMessage(OverlayMessage backgroundStringMessage) {

        // Each accepted call clears the overlay first. A null or disabled message leaves it blank
        // rather than showing the previous text.
        if (!resultReceived) {
            ((OverlayWrapper) overlay).clearMessage();
            if (backgroundStringMessage != null && backgroundStringMessage.enabled)
                ((OverlayWrapper) overlay).showMessage(backgroundStringMessage.text);
        }
    }


    @Override
    public void onScanStopped() {
        // Setting the field to null after cancelling means a later onPhaseCompleted will not
        // cancel this timer a second time.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
    }

    @Override
    public void onPhaseResumed() {
        // Clears the flag and resets the overlay, so instruction messages appear again from a
        // clean state.
        resultReceived = false;
        ((OverlayWrapper) overlay).reset();
    }

    @Override
    public void onScanStarted() {
    }

    @Override
    public void onPhaseReset() {
        // Re-enables instruction messages but, unlike onPhaseResumed, leaves the overlay and any
        // running countdown as they are.
        resultReceived = false;
    }
}
