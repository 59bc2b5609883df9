/*
 * Runs a two-phase identity card scan and steers its overlay through the phases. The constructor
 * resolves the countdown label from the language-chosen text source and throws
 * UnsupportedLanguageException for any other language. createOverlayWrapper builds a card overlay
 * with verification text, cutout animation and torch, and createScanPhaseList adds phase one, then
 * phase two. A phase start shows the phase overlay and any enabled message. A completion with an
 * enabled message starts a countdown that replaces any earlier one, and onScanStopped cancels it.
 * countDownTimer is the state these callbacks share.
 */
package com.evnefen.identity;

import android.content.Context;

import com.evnefen.camera.camera.CameraSource;
import com.evnefen.identity.countries.Mozambique.IDCard.MozambiqueIDCardModel;
import com.evnefen.identity.overlays.OverlayWrapper;
import com.evnefen.scanplan.overlay.overlayBases.OverlayWrapperBase;
import com.evnefen.scanplan.scan.ScanPhaseList;
import com.evnefen.scanplan.scan.exceptions.ScanningException;

import unnamed.AlternateLanguageTextSource;
import unnamed.BaseScanner;
import unnamed.CameraVisionProcessor;
import unnamed.CountDownTimerBase;
import unnamed.CountdownOverlayTimer2;
import unnamed.MozambiqueIDCardPhaseOne;
import unnamed.MozambiqueIDCardPhaseTwo;
import unnamed.OverlayMessage;
import unnamed.ScanDefaults;
import unnamed.ScanLanguageStrings;
import unnamed.TextSource;

/**
 * Scanner for the Mozambique identity card, scanned in two phases.
 */
public class MozambiqueIDCardScanner extends BaseScanner {

    /**
     * Holds the running countdown, if any, so that the next message-bearing completion can cancel
     * it. It is null until the first one, and again after a stop.
     */
    public CountDownTimerBase countDownTimer;
    public String countDownText;

    /**
     * Told by the countdown when it ends: its message leaves the overlay.
     */
    public final CaptureController captureController = new CaptureController();

    /**
     * An inner class, so onTimeout can reach the scanner's overlay field; the null check lets a
     * countdown that ends while no overlay is set finish quietly.
     */
    public class CaptureController {
        public void onTimeout() {
            if (overlay != null) {
                ((OverlayWrapper) overlay).clearMessage();
            }
        }
    }

    public MozambiqueIDCardScanner(Context context, CameraSource cameraSource) throws UnsupportedLanguageException, ScanningException {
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
    public ScanPhaseList<MozambiqueIDCardModel, OverlayWrapper> createScanPhaseList() {
        // Phase one is added before phase two, and each gets its own CameraVisionProcessor.
        return new ScanPhaseList<MozambiqueIDCardModel, OverlayWrapper>(ScanDefaults.isPhaseListEnabled(), (OverlayWrapper) this.overlay) {
            {
                add(new MozambiqueIDCardPhaseOne(new CameraVisionProcessor()));
                add(new MozambiqueIDCardPhaseTwo(new CameraVisionProcessor()));
            }
        };
    }

    @Override
    public void onPhaseStarted(OverlayMessage messageInfo) {
        ((OverlayWrapper) this.overlay).showPhaseOverlay();
        // The phase overlay is shown on every start; the message only when one is present and
        // enabled, so a null messageInfo still shows the overlay.
        if (messageInfo != null && messageInfo.enabled) {
            ((OverlayWrapper) this.overlay).showMessage(messageInfo.text);
        }
    }

    @Override
    public void onPhaseCompleted(OverlayMessage messageInfo) {
        // Only an enabled message starts a countdown; a null or disabled one leaves any running
        // timer as it is.
        if (messageInfo != null && messageInfo.enabled) {
            // Cancelling before the field is overwritten keeps at most one countdown running from
            // this scanner.
            if (this.countDownTimer != null) {
                this.countDownTimer.cancel();
            }

            // The timer is handed this scanner, 20000L, two 1000L values and the message, and is
            // stored only after start() returns.
            CountdownOverlayTimer2 timer = new CountdownOverlayTimer2(this, 20000L, 1000L, 1000L, messageInfo);
            timer.start();
            this.countDownTimer = timer;
        }
    }

    @Override
    public void onScanResumed() {
    }

    /**
     * Only the overlay is reset; a running countdown keeps going until it ends or the scan stops.
     */
    @Override
    public void onScanReset() {
        ((OverlayWrapper) overlay).resetOverlay();
    }

    @Override
    public void onScanStarted() {
    }

    @Override
    public void onScanStopped() {
        // Clearing the field after cancel means a second stop does nothing and the next enabled
        // completion starts a new timer without cancelling.
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
            this.countDownTimer = null;
        }
    }
}
