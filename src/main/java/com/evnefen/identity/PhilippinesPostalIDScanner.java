/*
 * Runs a single-phase postal ID scan, with no overlay message handling of its own. The phase gets
 * a CameraProcessor built from the host activity, container and overlay view. The constructor
 * stores these after the base constructor returns. The overlay pairs a card layout with two-phase
 * instruction text, brand text and a torch view. Every lifecycle hook is empty.
 */
package com.evnefen.identity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.evnefen.camera.camera.CameraSource;
import com.evnefen.identity.countries.Philippines.PostalID.PhilippinesPostalIDModel;
import com.evnefen.identity.overlays.OverlayWrapper;
import com.evnefen.scanplan.overlay.overlayBases.OverlayWrapperBase;
import com.evnefen.scanplan.scan.ScanPhaseList;
import com.evnefen.scanplan.scan.exceptions.ScanningException;

import unnamed.BaseScanner;
import unnamed.CameraProcessor;
import unnamed.CollectionsUtil;
import unnamed.OverlayMessage;
import unnamed.PostalIdScanPhase;

public class PhilippinesPostalIDScanner extends BaseScanner {
    @Override
    public ScanPhaseList<PhilippinesPostalIDModel, OverlayWrapper> createPhaseList() {
        return new ScanPhaseList<PhilippinesPostalIDModel, OverlayWrapper>(CollectionsUtil.newList(), (OverlayWrapper) overlay) {{
            // Reads activity, container and overlayView at call time, so these fields must be
            // assigned first or the processor gets nulls.
            add(new PostalIdScanPhase(new CameraProcessor(activity, container, overlayView)));
        }};
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onMessage(OverlayMessage message) {

    }

    @Override
    public void onPhaseStart(OverlayMessage message) {

    }

    @Override
    public void onPhaseEnd() {

    }

    @Override
    public void onReset() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public OverlayWrapperBase createOverlay() {
        OverlayWrapper.Builder builder = new OverlayWrapper.Builder();
        // No verificationText is set for this document.
        builder.documentLayout = new IdCardOverlay(getApplicationContext());
        builder.brandOverlay = new BrandTextOverlay(getApplicationContext());
        // Two-phase instruction text is used even though only one scan phase is queued.
        builder.instructionText = new TwoPhaseInstructionText(getApplicationContext());
        builder.torchView = new TorchView(getApplicationContext());

        return builder.build(getApplicationContext());
    }

    /**
     * Held only so createPhaseList can build the CameraProcessor.
     */
    public Activity activity;
    public ViewGroup container;
    public View overlayView;

    /**
     * Stores the views after super returns; a ScanningException from the base constructor
     * propagates.
     */
    public PhilippinesPostalIDScanner(Activity activity, Context context, CameraSource cameraSource, ViewGroup container, View overlayView) throws ScanningException {
        super(context, cameraSource);
        this.activity = activity;
        this.container = container;
        this.overlayView = overlayView;
    }

}
