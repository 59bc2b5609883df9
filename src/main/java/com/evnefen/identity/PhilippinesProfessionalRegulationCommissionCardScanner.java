/*
 * Runs a single-phase scan of a professional regulation commission card, with no overlay message
 * handling of its own. The one phase wraps a CameraProcessor built from the host activity,
 * container and overlay view. The constructor stores these after the base constructor returns, and
 * createPhaseList reads them. The overlay pairs a card layout with two-phase instruction text,
 * brand text and a torch view. Every lifecycle hook does nothing.
 */
package com.evnefen.identity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.evnefen.camera.camera.CameraSource;
import com.evnefen.identity.countries.Philippines.ProfessionalRegulationCommissionCard.PhilippinesProfessionalRegulationCommissionCardModel;
import com.evnefen.identity.overlays.OverlayWrapper;
import com.evnefen.scanplan.overlay.overlayBases.OverlayWrapperBase;
import com.evnefen.scanplan.scan.ScanPhaseList;
import com.evnefen.scanplan.scan.exceptions.ScanningException;

import unnamed.BaseScanner;
import unnamed.CameraProcessor;
import unnamed.CollectionsUtil;
import unnamed.OverlayMessage;
import unnamed.PhilippinesPrcProcessor;

public class PhilippinesProfessionalRegulationCommissionCardScanner extends BaseScanner {

    @Override
    public ScanPhaseList<PhilippinesProfessionalRegulationCommissionCardModel, OverlayWrapper> createPhaseList() {
        return new ScanPhaseList<PhilippinesProfessionalRegulationCommissionCardModel, OverlayWrapper>(CollectionsUtil.newList(), (OverlayWrapper) overlay) {{
            // Reads the three view fields at call time; they must be assigned first or the
            // processor gets nulls.
            add(new PhilippinesPrcProcessor(new CameraProcessor(activity, container, overlayView)));
        }};
    }

    @Override
    public void onStart() {//nothing to do
    }

    @Override
    public void onMessage(OverlayMessage message) {//nothing to do
    }

    @Override
    public void onPhaseStart(OverlayMessage message) {//nothing to do
    }

    @Override
    public void onPhaseEnd() {//nothing to do
    }

    @Override
    public void onReset() {//nothing to do
    }

    @Override
    public void onStop() {

    }

    @Override
    public OverlayWrapperBase createOverlay() {
        OverlayWrapper.Builder builder = new OverlayWrapper.Builder();
        // Card layout with no verification text.
        builder.documentLayout = new IdCardOverlay(getApplicationContext());
        builder.brandOverlay = new BrandTextOverlay(getApplicationContext());
        // Two-phase instructions even though only one phase is queued.
        builder.instructionText = new TwoPhaseInstructionText(getApplicationContext());
        builder.torchView = new TorchView(getApplicationContext());

        return builder.build(getApplicationContext());
    }

    /**
     * Kept only for building the CameraProcessor in createPhaseList.
     */
    public ViewGroup container;
    public Activity activity;
    public View overlayView;

    /**
     * Only a ScanningException from the base constructor can escape; the view fields are assigned
     * after it returns.
     */
    public PhilippinesProfessionalRegulationCommissionCardScanner(Activity activity, Context context, CameraSource cameraSource, ViewGroup container, View overlayView) throws ScanningException {
        super(context, cameraSource);

        this.container = container;
        this.activity = activity;
        this.overlayView = overlayView;
    }
}
