/*
 * Sets up a single-phase scan of the South Africa green book. createOverlayWrapper assembles a
 * booklet-shaped overlay with brand text, single-phase instruction text and a torch toggle.
 * createScanPhaseList binds the inherited overlay field to a phase list holding one
 * SouthAfricaGreenBookProcessor, with the enabled flag taken from ScanDefaults. Every lifecycle
 * callback is left empty, so phase and scan events do not touch the overlay, and nothing here
 * keeps state between calls.
 */
package com.evnefen.identity;

import android.content.Context;

import com.evnefen.camera.camera.CameraSource;
import com.evnefen.identity.countries.SouthAfrica.GreenBook.SouthAfricaGreenBookModel;
import com.evnefen.identity.overlays.OverlayWrapper;
import com.evnefen.scanplan.overlay.overlayBases.OverlayWrapperBase;
import com.evnefen.scanplan.scan.ScanPhaseList;
import com.evnefen.scanplan.scan.exceptions.ScanningException;

import unnamed.BaseScanner;
import unnamed.CameraVisionProcessor;
import unnamed.OverlayMessage;
import unnamed.ScanDefaults;
import unnamed.SouthAfricaGreenBookProcessor;

/**
 * Scanner for the South Africa green book, scanned in a single phase.
 */
public class SouthAfricaGreenBookScanner extends BaseScanner {

    public SouthAfricaGreenBookScanner(Context context, CameraSource cameraSource) throws ScanningException {
        super(context, cameraSource);
    }

    @Override
    public OverlayWrapperBase createOverlayWrapper() {
        OverlayWrapper.Builder builder = new OverlayWrapper.Builder();
        // The booklet overlay replaces the card and passport layouts; no verification text or
        // cutout animation is set.
        builder.overlayModel = new BookletOverlay(this.getApplicationContext());
        builder.textOverlay = new BrandTextOverlay(this.getApplicationContext());
        builder.textView = new SinglePhaseInstructionText(this.getApplicationContext());
        builder.flashView = new TorchView(this.getApplicationContext());

        return builder.build(this.getApplicationContext());
    }

    @Override
    public ScanPhaseList<SouthAfricaGreenBookModel, OverlayWrapper> createScanPhaseList() {
        // The enabled flag comes from ScanDefaults. The cast assumes overlay is the
        // OverlayWrapper built by createOverlayWrapper.
        return new ScanPhaseList<SouthAfricaGreenBookModel, OverlayWrapper>(ScanDefaults.isPhaseListEnabled(), (OverlayWrapper) this.overlay) {
            {
                // The single phase gets its own CameraVisionProcessor with no arguments.
                add(new SouthAfricaGreenBookProcessor(new CameraVisionProcessor()));
            }
        };
    }

    /**
     * Empty: the green book scan shows no message at phase start or end and starts no countdown.
     */
    @Override
    public void onPhaseStarted(OverlayMessage messageInfo) {
    }

    @Override
    public void onPhaseCompleted(OverlayMessage messageInfo) {
    }

    @Override
    public void onScanResumed() {
    }

    @Override
    public void onScanReset() {
    }

    @Override
    public void onScanStarted() {
    }

    @Override
    public void onScanStopped() {
    }
}
