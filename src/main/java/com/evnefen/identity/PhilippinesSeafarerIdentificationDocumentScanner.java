/*
 * Runs a two-phase seafarer document scan whose camera processors are bound to the host activity,
 * container and preview passed to the constructor. Its phase list gets false as the enabled flag,
 * not the ScanDefaults value the other scanners pass. A paused flag set on every phase completion
 * keeps the next phase start from showing the phase overlay until onScanResumed clears it. No
 * messages or countdowns are shown. The constructor still throws UnsupportedLanguageException for
 * a language outside the two handled positions.
 */
package com.evnefen.identity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.evnefen.camera.camera.CameraSource;
import com.evnefen.identity.countries.Philippines.SeafarerIdentificationDocument.PhilippinesSeafarerIdentificationDocumentModel;
import com.evnefen.identity.overlays.OverlayWrapper;
import com.evnefen.scanplan.overlay.overlayBases.OverlayWrapperBase;
import com.evnefen.scanplan.scan.ScanPhaseList;
import com.evnefen.scanplan.scan.exceptions.ScanningException;

import unnamed.AlternateLanguageTextSource;
import unnamed.BaseScanner;
import unnamed.CameraVisionProcessor;
import unnamed.OverlayMessage;
import unnamed.PhilippinesSeafarerPhaseOne;
import unnamed.PhilippinesSeafarerPhaseTwo;
import unnamed.ScanLanguageStrings;
import unnamed.TextSource;

/**
 * Scanner for the Philippines seafarer identification document, scanned in two phases.
 */
public class PhilippinesSeafarerIdentificationDocumentScanner extends BaseScanner {

    public Activity activity;
    public ViewGroup container;
    public View preview;
    /**
     * Starts false; only onPhaseCompleted sets it and only onScanResumed clears it.
     */
    public boolean paused;

    /**
     * The view references are stored for createScanPhaseList, which passes them to both phases'
     * processors.
     */
    public PhilippinesSeafarerIdentificationDocumentScanner(Activity parentActivity, Context context, CameraSource cameraSource, ViewGroup container, View previewArea) throws UnsupportedLanguageException, ScanningException {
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

        textSource.getLabel(ScanMessageKey.COUNT_DOWN_ACTION_INFORMATION_TEXT);
        this.activity = parentActivity;
        this.container = container;
        this.preview = previewArea;
    }

    @Override
    public OverlayWrapperBase createOverlayWrapper() {
        OverlayWrapper.Builder builder = new OverlayWrapper.Builder();
        builder.overlayModel = new IdCardOverlay(getApplicationContext());
        builder.textOverlay = new BrandTextOverlay(getApplicationContext());
        builder.textView = new TwoPhaseInstructionText(getApplicationContext());
        builder.verificationView = new VerificationText(getApplicationContext());
        builder.cutoutAnimationView = new CardAnimation(getApplicationContext());
        builder.flashView = new TorchView(getApplicationContext());
        return builder.build(getApplicationContext());
    }

    @Override
    public ScanPhaseList<PhilippinesSeafarerIdentificationDocumentModel, OverlayWrapper> createScanPhaseList() {
        // The flag is fixed at false here, so ScanDefaults has no effect on this document type.
        return new ScanPhaseList<PhilippinesSeafarerIdentificationDocumentModel, OverlayWrapper>(false, (OverlayWrapper) overlay) {
            {
                // Phase one is added before phase two, each with its own processor over the same
                // activity, container and preview.
                add(new PhilippinesSeafarerPhaseOne(new CameraVisionProcessor(activity, container, preview)));
                add(new PhilippinesSeafarerPhaseTwo(new CameraVisionProcessor(activity, container, preview)));
            }
        };
    }

    @Override
    public void onPhaseStarted(OverlayMessage message) {
        // No message is shown even when one is passed; only the phase overlay, and only while not
        // paused.
        if (!paused) {
            ((OverlayWrapper) overlay).showPhaseOverlay();
        }
    }

    @Override
    public void onPhaseCompleted(OverlayMessage message) {
        // The message is ignored; completion only records the pause.
        paused = true;
    }

    /**
     * Resets the overlay but leaves paused as it is, so a phase start after a reset still draws
     * nothing until onScanResumed runs.
     */
    @Override
    public void onScanReset() {
        ((OverlayWrapper) overlay).resetOverlay();
    }

    @Override
    public void onScanResumed() {
        paused = false;
    }

    @Override
    public void onScanStarted() {
    }

    @Override
    public void onScanStopped() {
    }
}
