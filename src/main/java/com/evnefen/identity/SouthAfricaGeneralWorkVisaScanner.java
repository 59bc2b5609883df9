package com.evnefen.identity;

import android.content.Context;

import com.evnefen.camera.camera.CameraSource;
import com.evnefen.identity.countries.SouthAfrica.GeneralWorkVisa.SouthAfricaGeneralWorkVisaModel;
import com.evnefen.identity.overlays.OverlayWrapper;
import com.evnefen.scanplan.overlay.overlayBases.OverlayWrapperBase;
import com.evnefen.scanplan.scan.ScanPhaseList;
import com.evnefen.scanplan.scan.exceptions.ScanningException;

import unnamed.BaseScanner;
import unnamed.DocumentVisionProcessor;
import unnamed.GeneralWorkVisaProcessor;
import unnamed.OverlayMessage;
import unnamed.ScanDefaults;

public class SouthAfricaGeneralWorkVisaScanner extends BaseScanner {

    /**
     * Creates the overlay
     *
     * @return The overlay wrapper
     */
    @Override
    public OverlayWrapperBase createOverlay() {
        OverlayWrapper.Builder generalWorkVisaOverlay = new OverlayWrapper.Builder();

        // Card cutout overlay with DocumentInstructionTextFour, plus branding and torch.
        generalWorkVisaOverlay.layout = new CardCutoutOverlay(getApplicationContext());
        generalWorkVisaOverlay.brandText = new BrandTextOverlay(getApplicationContext());
        generalWorkVisaOverlay.labelText = new DocumentInstructionTextFour(getApplicationContext());
        generalWorkVisaOverlay.torch = new TorchView(getApplicationContext());

        return generalWorkVisaOverlay.build(getApplicationContext());
    }

    /**
     * Creates the scan phase list
     *
     * @return The scan phase list
     */
    @Override
    public ScanPhaseList<SouthAfricaGeneralWorkVisaModel, OverlayWrapper> createScanPhaseList() {
        // Double-brace initialization adds a single phase, built the same way as the study permit
        // plan. The cast requires overlay to be an OverlayWrapper, else ClassCastException.
        return new ScanPhaseList<SouthAfricaGeneralWorkVisaModel, OverlayWrapper>(ScanDefaults.isPhaseListEnabled(), (OverlayWrapper) overlay) {{
            add(new GeneralWorkVisaProcessor(new DocumentVisionProcessor(0)));
        }};
    }

    /**
     * Creates a new South African general work visa scan plan
     *
     * @param context      The context that will be used
     * @param cameraSource The camera source that will be used
     * @throws ScanningException Thrown if there is a problem with creating the scan plan
     */
    public SouthAfricaGeneralWorkVisaScanner(Context context, CameraSource cameraSource) throws ScanningException {
        super(context, cameraSource);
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
