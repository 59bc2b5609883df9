/*
 * Scans a Kenyan ID card in two phases, a front processor and then a back processor, while driving
 * on-screen messages and a countdown. The constructor picks a text source from the configured
 * language's ordinal and reads one information string from it. onDisplayMessage and
 * onStartCountdown act on the overlay and on the single countDownTimer field, which onScanStopped
 * and onScanFinished cancel and clear. TimerCallback lets a finished countdown clear the overlay
 * message.
 */
package com.evnefen.identity;

import android.content.Context;

import com.evnefen.camera.camera.CameraSource;
import com.evnefen.identity.countries.Kenya.IDCard.KenyaIDCardModel;
import com.evnefen.identity.overlays.OverlayWrapper;
import com.evnefen.scanplan.overlay.overlayBases.OverlayWrapperBase;
import com.evnefen.scanplan.scan.ScanPhaseList;
import com.evnefen.scanplan.scan.exceptions.ScanningException;

import unnamed.AlternateLanguageTextSource;
import unnamed.BaseScanner;
import unnamed.CameraVisionProcessor;
import unnamed.CountDownTimerBase;
import unnamed.KenyaBackProcessor;
import unnamed.KenyaFrontProcessor;
import unnamed.OverlayCountdownTimer2;
import unnamed.OverlayMessage;
import unnamed.ScanLanguageStrings;
import unnamed.TextSource;

public class KenyaIDCardScanner extends BaseScanner {

    /**
     * Holds at most one timer: it is replaced on each enabled countdown and set to null when the
     * scan stops or finishes.
     */
    public CountDownTimerBase countDownTimer;
    public String informationText;

    /**
     * Told by the countdown when it ends: its message leaves the overlay.
     */
    public final TimerCallback callback = new TimerCallback();

    /**
     * As an inner class it reads the enclosing scanner's overlay, and the null check means a
     * countdown that ends while overlay is null does nothing instead of throwing.
     */
    public class TimerCallback {
        public void onTimerFinished() {
            if (overlay != null) {
                ((OverlayWrapper) overlay).clearMessage();
            }
        }
    }

    public KenyaIDCardScanner(Context context, CameraSource camera) throws UnsupportedLanguageException, ScanningException {
        super(context, camera);


        // Pick the text source by the configured language
        TextSource textSource;
        // Ordinal 0 selects ScanLanguageStrings and 1 selects AlternateLanguageTextSource. Any
        // other ordinal throws UnsupportedLanguageException, after super has already run.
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
    public ScanPhaseList<KenyaIDCardModel, OverlayWrapper> createScanPhases() {
        // The enabled flag is fixed to true here instead of coming from ScanDefaults, and front is
        // added before back, which sets their order in the list.
        return new ScanPhaseList<KenyaIDCardModel, OverlayWrapper>(true, (OverlayWrapper) overlay){
            {
                add(new KenyaFrontProcessor(new CameraVisionProcessor()));
                add(new KenyaBackProcessor(new CameraVisionProcessor()));
            }
        };
    }

    @Override
    public void onScanStarted() {

    }

    @Override
    public void onScanStopped() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * The message is cleared first in every case, so a null or disabled message leaves the overlay
     * blank instead of keeping the old text.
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
                // The old timer is cancelled before it is replaced, so two countdowns never run at
                // once. A null or disabled message leaves any running timer alone.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                // Create a new CountDownTask and set it to start
                CountDownTimerBase countDownTask = new OverlayCountdownTimer2(this, 20000L, 1000L, 1000L, message);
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

    /**
     * Does the same as onScanStopped: it cancels and clears the timer, so a second call finds null
     * and does nothing.
     */
    @Override
    public void onScanFinished() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
