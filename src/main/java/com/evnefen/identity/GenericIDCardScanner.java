/*
 * Builds the generic ID card scan plan. createOverlay assembles an overlay from layout,
 * instruction, branding, sub-label and torch views, and createScanPhaseList adds two processing
 * phases tied to that overlay. The constructor stores the activity, view group, view and localized
 * text provider, and the phase list passes these into its processors when it is built. Scan
 * success and phase success are forwarded to the overlay; the other four callbacks do nothing.
 */
package com.evnefen.identity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.evnefen.camera.camera.CameraSource;
import com.evnefen.identity.countries.Generic.IDCard.GenericIDCardModel;
import com.evnefen.identity.overlays.OverlayWrapper;
import com.evnefen.scanplan.overlay.overlayBases.OverlayWrapperBase;
import com.evnefen.scanplan.scan.ScanPhaseList;
import com.evnefen.scanplan.scan.exceptions.ScanningException;

import unnamed.BaseScanner;
import unnamed.CameraVisionProcessor;
import unnamed.GenericIdCardProcessor;
import unnamed.IdCardVisionProcessor;
import unnamed.LocalizedTextProvider;
import unnamed.OverlayController;
import unnamed.OverlayMessage;
import unnamed.ScanDefaults;

public class GenericIDCardScanner extends BaseScanner {

    /**
     * Creates the overlay
     *
     * @return The overlay wrapper
     */
    @Override
    public OverlayWrapperBase createOverlay() {
        // The builder's public fields are filled in one by one, and build then turns them into the
        // OverlayWrapper.
        OverlayWrapper.Builder genericIdCardOverlay = new OverlayWrapper.Builder();

        genericIdCardOverlay.layout = new DefaultDocumentLayout(getApplicationContext());
        genericIdCardOverlay.labelText = new TwoPhaseInstructionTextOffset(getApplicationContext());
        genericIdCardOverlay.brandText = new BrandTextOverlay(getApplicationContext());
        genericIdCardOverlay.subLabelText = new SubLabelVerificationText(getApplicationContext());
        genericIdCardOverlay.torch = new TorchView(getApplicationContext());

        return genericIdCardOverlay.build(getApplicationContext());
    }

    /**
     * Creates the scan phase list
     *
     * @return The scan phase list
     */
    @Override
    public ScanPhaseList<GenericIDCardModel, OverlayWrapper> createScanPhaseList() {
        // The anonymous subclass adds phases in order: the generic card processor first, then the
        // overlay controller. The cast holds because createOverlay returns an OverlayWrapper.
        return new ScanPhaseList<GenericIDCardModel, OverlayWrapper>(ScanDefaults.isPhaseListEnabled(), (OverlayWrapper) overlay) {{
            add(new GenericIdCardProcessor(new CameraVisionProcessor(GenericIDCardScanner.this.activity, GenericIDCardScanner.this.viewGroup, GenericIDCardScanner.this.view), GenericIDCardScanner.this.localization));
            // Both phases get the same activity, view group, view and localization, but each wraps
            // its own vision processor.
            add(new OverlayController(new IdCardVisionProcessor(GenericIDCardScanner.this.activity, GenericIDCardScanner.this.viewGroup, GenericIDCardScanner.this.view), GenericIDCardScanner.this.localization));
        }};
    }

    @Override
    public void onScanSuccess() {
        ((OverlayWrapper) overlay).onScanSuccess();
    }

    /**
     * The message is not used; the overlay only learns that a phase succeeded.
     */
    @Override
    public void onPhaseSuccess(OverlayMessage message) {
        ((OverlayWrapper) overlay).onPhaseSuccess();
    }

    /**
     * These fields stay null until the constructor body runs after super, so any phase list built
     * before then gets null values.
     */
    public Activity activity;
    public View view;

    public ViewGroup viewGroup;


    public LocalizedTextProvider localization;

    /**
     * Creates a new Generic ID card scan plan
     *
     * @param activity     The instance of the activity which will be used
     * @param context      The context that will be used
     * @param cameraSource The camera source that will be used
     * @throws ScanningException Thrown if there is a problem with creating the scan plan
     */
    public GenericIDCardScanner(Activity activity, Context context, CameraSource cameraSource, ViewGroup viewGroup, View view) throws ScanningException {
        super(context, cameraSource);
        try {
            this.localization = new LocalizedTextProvider(EvnefenIdentity.getBuiltInstance().getConfiguration().getLanguage());
        } catch (UnsupportedLanguageException e) {
            e.printStackTrace();
        }
        this.activity = activity;
        this.viewGroup = viewGroup;
        this.view = view;
    }


    @Override
    public void onScanStop() {

    }

    @Override
    public void onPhaseFailure(OverlayMessage message) {

    }

    @Override
    public void onScanStart() {

    }

    @Override
    public void onScanFailure() {

    }
}
