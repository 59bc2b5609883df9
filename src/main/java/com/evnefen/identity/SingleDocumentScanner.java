/*
 * Sets up a single-phase scan of a one-sided identity card. The overlay combines a card cutout,
 * brand text, the DocumentInstructionTextFour instruction and a torch toggle. The phase list holds
 * one StudyProcessor built over a DocumentVisionProcessor and is bound to the overlay held in the
 * inherited overlay field. Every lifecycle callback is empty, so nothing on the overlay changes as
 * phases start, end, reset or stop.
 */
package com.evnefen.identity;

import android.content.Context;

import com.evnefen.camera.camera.CameraSource;
import com.evnefen.identity.overlays.OverlayWrapper;
import com.evnefen.scanplan.overlay.overlayBases.OverlayWrapperBase;
import com.evnefen.scanplan.scan.ScanPhaseList;
import com.evnefen.scanplan.scan.exceptions.ScanningException;

import unnamed.BaseScanner;
import unnamed.DocumentVisionProcessor;
import unnamed.IdCardDocumentModel;
import unnamed.OverlayMessage;
import unnamed.ScanDefaults;
import unnamed.StudyProcessor;

/**
 * Scanner for a single-sided identity document, scanned in a single phase.
 */
public class SingleDocumentScanner extends BaseScanner {


    public SingleDocumentScanner(Context context, CameraSource cameraSource) throws ScanningException {
        super(context, cameraSource);
    }

    @Override
    public OverlayWrapperBase createOverlayWrapper() {
        OverlayWrapper.Builder builder = new OverlayWrapper.Builder();
        builder.overlayModel = new CardCutoutOverlay(getApplicationContext());
        builder.textOverlay = new BrandTextOverlay(getApplicationContext());
        // DocumentInstructionTextFour reads the configured language in its own constructor, so the
        // instruction is fixed when this overlay is built.
        builder.textView = new DocumentInstructionTextFour(getApplicationContext());
        builder.flashView = new TorchView(getApplicationContext());
        return builder.build(getApplicationContext());
    }

    @Override
    public ScanPhaseList<IdCardDocumentModel, OverlayWrapper> createScanPhaseList() {
        // The enabled flag comes from ScanDefaults. The cast assumes overlay is the
        // OverlayWrapper built by createOverlayWrapper.
        return new ScanPhaseList<IdCardDocumentModel, OverlayWrapper>(ScanDefaults.isPhaseListEnabled(), (OverlayWrapper) overlay) {
            {
                // The only phase wraps a DocumentVisionProcessor created with 0.
                add(new StudyProcessor(new DocumentVisionProcessor(0)));
            }
        };
    }

    /**
     * Empty, like the other five callbacks: no messages, pauses or countdowns for this document.
     */
    @Override
    public void onPhaseStarted(OverlayMessage message) {

    }

    @Override
    public void onPhaseCompleted(OverlayMessage message) {

    }

    @Override
    public void onScanReset() {

    }

    @Override
    public void onScanResumed() {

    }

    @Override
    public void onScanStarted() {

    }

    @Override
    public void onScanStopped() {

    }
}
