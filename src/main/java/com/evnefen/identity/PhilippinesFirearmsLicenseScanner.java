package com.evnefen.identity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.evnefen.camera.camera.CameraSource;
import com.evnefen.identity.countries.Philippines.FirearmsLicense.PhilippinesFirearmsLicenseModel;
import com.evnefen.identity.overlays.OverlayWrapper;
import com.evnefen.scanplan.overlay.overlayBases.OverlayWrapperBase;
import com.evnefen.scanplan.scan.ScanPhaseList;
import com.evnefen.scanplan.scan.exceptions.ScanningException;

import unnamed.BaseScanner;
import unnamed.CameraVisionProcessor;
import unnamed.OverlayMessage;
import unnamed.PhilippinesFirearmsLicenseProcessor;
import unnamed.ScanDefaults;

public class PhilippinesFirearmsLicenseScanner extends BaseScanner {

    /**
     * Creates the overlay
     *
     * @return The overlay wrapper
     */
    @Override
    public OverlayWrapperBase createOverlay() {
        OverlayWrapper.Builder philippinesFirearmsLicenseOverlay = new OverlayWrapper.Builder();

        // ID-card overlay with two-phase instruction text, plus branding and torch.
        philippinesFirearmsLicenseOverlay.layout = new IdCardOverlay(getApplicationContext());
        philippinesFirearmsLicenseOverlay.brandText = new BrandTextOverlay(getApplicationContext());
        philippinesFirearmsLicenseOverlay.labelText = new TwoPhaseInstructionText(getApplicationContext());
        philippinesFirearmsLicenseOverlay.torch = new TorchView(getApplicationContext());

        return philippinesFirearmsLicenseOverlay.build(getApplicationContext());
    }

    /**
     * Creates the scan phase list
     *
     * @return The scan phase list
     */
    @Override
    public ScanPhaseList<PhilippinesFirearmsLicenseModel, OverlayWrapper> createScanPhaseList() {
        return new ScanPhaseList<PhilippinesFirearmsLicenseModel, OverlayWrapper>(ScanDefaults.isPhaseListEnabled(), (OverlayWrapper) overlay) {{
            // Names are qualified with the scan plan class so they resolve to its fields, not to
            // members of the anonymous ScanPhaseList subclass. The values are read when this
            // initializer runs, not when the plan is constructed.
            add(new PhilippinesFirearmsLicenseProcessor(new CameraVisionProcessor(PhilippinesFirearmsLicenseScanner.this.activity, PhilippinesFirearmsLicenseScanner.this.viewGroup, PhilippinesFirearmsLicenseScanner.this.view)));
        }};
    }


    /**
     * Public and mutable. createScanPhaseList passes on whatever these hold at the moment it runs.
     */
    public Activity activity;
    public View view;

    public ViewGroup viewGroup;

    /**
     * Creates a new Philippines firearms license scan plan
     *
     * @param activity     The instance of the activity which will be used
     * @param context      The context that will be used
     * @param cameraSource The camera source that will be used
     * @throws ScanningException Thrown if there is a problem with creating the scan plan
     */
    public PhilippinesFirearmsLicenseScanner(Activity activity, Context context, CameraSource cameraSource, ViewGroup viewGroup, View view) throws ScanningException {
        super(context, cameraSource);
        // Assigned only after super(...) returns, so anything that runs during the base
        // constructor still sees these fields as null.
        this.activity = activity;
        this.viewGroup = viewGroup;
        this.view = view;
    }

    /**
     * All lifecycle callbacks in this plan are empty, so the overlay receives no phase or scan
     * events.
     */
    @Override
    public void onScanStop() {

    }

    @Override
    public void onPhaseFailure(OverlayMessage message) {

    }

    @Override
    public void onPhaseSuccess(OverlayMessage message) {

    }

    @Override
    public void onScanStart() {

    }

    @Override
    public void onScanSuccess() {

    }

    @Override
    public void onScanFailure() {

    }
}
