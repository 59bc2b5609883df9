/*
 * Runs a two-phase ID card scan whose message display pauses behind a countdown. createPhaseList
 * queues a result phase over a CameraProcessor, then a second phase over a ListVisionProcessor.
 * createOverlay assembles the card layout, brand, instruction, verification and torch views. The
 * countingDown flag ties the hooks together: onPhaseStart sets it, and it blocks onMessage until
 * onPhaseEnd or onReset clears it. With an enabled message, onPhaseStart also starts a fresh
 * countdown timer. The constructor resolves the countdown information label once, from the
 * configured language.
 */
package com.evnefen.identity;

import android.content.Context;

import com.evnefen.camera.camera.CameraSource;
import com.evnefen.identity.countries.SouthAfrica.IDCard.SouthAfricaIDCardModel;
import com.evnefen.identity.overlays.OverlayWrapper;
import com.evnefen.scanplan.overlay.overlayBases.OverlayWrapperBase;
import com.evnefen.scanplan.scan.ScanPhaseList;
import com.evnefen.scanplan.scan.exceptions.ScanningException;

import io.reactivex.disposables.CompositeDisposable;

import unnamed.AlternateLanguageTextSource;
import unnamed.BaseScanner;
import unnamed.CameraProcessor;
import unnamed.CollectionsUtil;
import unnamed.CountDownTimerBase;
import unnamed.CountdownOverlayTimer;
import unnamed.IdCardResultProcessor;
import unnamed.IdCardSecondPhase;
import unnamed.ListVisionProcessor;
import unnamed.OverlayMessage;
import unnamed.ScanLanguageStrings;
import unnamed.TextSource;

public class CountDownScanner extends BaseScanner {

    /**
     * Assigned once in the constructor from the language's text source; later language changes are
     * not picked up.
     */
    public String informationText;

    @Override
    public ScanPhaseList<SouthAfricaIDCardModel, OverlayWrapper> createPhaseList() {
        // Phases run in the order added here. The cast needs overlay to hold an OverlayWrapper, or
        // a ClassCastException is thrown.
        return new ScanPhaseList<SouthAfricaIDCardModel, OverlayWrapper>(CollectionsUtil.newList(), (OverlayWrapper) overlay) {{
            add(new IdCardResultProcessor(new CameraProcessor()));
            add(new IdCardSecondPhase(new ListVisionProcessor(2048)));
        }};
    }

    @Override
    public void onStart() {
        //nothing to do
    }

    @Override
    public void onMessage(OverlayMessage message) {
        // While counting down, a message is dropped without even clearing the one already shown.
        if (!this.countingDown) {
            ((OverlayWrapper) overlay).clearMessage();
            // A null or disabled message leaves the overlay empty after the clear above.
            if (message != null && message.enabled)
                ((OverlayWrapper) overlay).showMessage(message.text);
        }
    }

    /**
     * Set true on every phase start, even when no timer starts (null or disabled message), so
     * messages stay blocked until phase end or reset.
     */
    public boolean countingDown;

    @Override
    public void onPhaseStart(final OverlayMessage message) {
        this.countingDown = true;

        //a valid message starts the countdown timer
        if (message != null && message.enabled) {

            // Cancels any earlier timer so two countdowns from this scanner never run at once.
            if(countDownTimer != null)
                countDownTimer.cancel();

            countDownTimer = new CountdownOverlayTimer(this, 20000L, 1000L, 1000L, message);
            countDownTimer.start();


        }
    }

    @Override
    public void onPhaseEnd() {
        // Cleared before notifying the overlay, so messages sent after completion are shown again.
        this.countingDown = false;
        ((OverlayWrapper) overlay).onPhaseComplete();
    }

    @Override
    public void onStop() {

    }

    @Override
    public void onReset() {
        // Only the flag is cleared here; countDownTimer keeps whatever timer it holds.
        this.countingDown = false;
    }

    @Override
    public OverlayWrapperBase createOverlay() {
        OverlayWrapper.Builder builder = new OverlayWrapper.Builder();
        builder.documentLayout = new IdCardOverlay(getApplicationContext());
        builder.brandOverlay = new BrandTextOverlay(getApplicationContext());
        builder.instructionText = new PhaseOneCardInstructionText(getApplicationContext());
        builder.verificationText = new VerificationText(getApplicationContext());
        builder.torchView = new TorchView(getApplicationContext());

        return builder.build(getApplicationContext());
    }

    /**
     * Null until the first phase start with an enabled message; replaced on each such start.
     */
    public CountDownTimerBase countDownTimer;

    /** Disposed when the countdown ends. */
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * A language ordinal other than 0 or 1 throws UnsupportedLanguageException out of the
     * constructor, so no scanner is created. Callers must handle it alongside ScanningException.
     */
    public CountDownScanner(Context context, CameraSource cameraSource) throws UnsupportedLanguageException, ScanningException {
        super(context, cameraSource);

        TextSource textSource;
        // only the first two language ordinals have text sources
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
        informationText = textSource.getLabel(ScanMessageKey.COUNT_DOWN_ACTION_INFORMATION_TEXT);

    }

}
