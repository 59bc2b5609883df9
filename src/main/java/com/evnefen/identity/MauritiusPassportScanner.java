package com.evnefen.identity;

import android.content.Context;

import com.evnefen.camera.camera.CameraSource;
import com.evnefen.identity.countries.Mauritius.Passport.MauritiusPassportModel;
import com.evnefen.identity.overlays.OverlayWrapper;
import com.evnefen.scanplan.overlay.overlayBases.OverlayWrapperBase;
import com.evnefen.scanplan.scan.ScanPhaseList;
import com.evnefen.scanplan.scan.exceptions.ScanningException;

import unnamed.BaseScanner;
import unnamed.CameraVisionProcessor;
import unnamed.MauritiusPassportProcessor;
import unnamed.OverlayMessage;
import unnamed.ScanDefaults;

public class MauritiusPassportScanner extends BaseScanner {

    /**
     * Creates the overlay
     *
     * @return The overlay wrapper
     */
    @Override
    public OverlayWrapperBase createOverlay() {
        // Each call creates new overlay views. A passport gets the large document layout, passport
        // instructions, branding text and a torch, with no sub-label.
        OverlayWrapper.Builder mauritiusPassportOverlay = new OverlayWrapper.Builder();

        mauritiusPassportOverlay.layout = new LargeDocumentLayout(getApplicationContext());
        mauritiusPassportOverlay.brandText = new BrandTextOverlay(getApplicationContext());
        mauritiusPassportOverlay.labelText = new PassportInstructionText(getApplicationContext());
        mauritiusPassportOverlay.torch = new TorchView(getApplicationContext());

        return mauritiusPassportOverlay.build(getApplicationContext());
    }

    /**
     * Creates the scan phase list
     *
     * @return The scan phase list
     */
    @Override
    public ScanPhaseList<MauritiusPassportModel, OverlayWrapper> createScanPhaseList() {
        // Double-brace initialization: an anonymous ScanPhaseList subclass whose initializer adds
        // the single phase. The cast requires overlay to be an OverlayWrapper, else
        // ClassCastException.
        return new ScanPhaseList<MauritiusPassportModel, OverlayWrapper>(ScanDefaults.isPhaseListEnabled(), (OverlayWrapper) overlay) {{
            add(new MauritiusPassportProcessor(new CameraVisionProcessor()));
        }};
    }

    /**
     * Creates a new Mauritius passport scan plan
     *
     * @param context      The context that will be used
     * @param cameraSource The camera source that will be used
     * @throws ScanningException Thrown if there is a problem with creating the scan plan
     */
    public MauritiusPassportScanner(Context context, CameraSource cameraSource) throws ScanningException {
        super(context, cameraSource);
    }

    /**
     * All lifecycle callbacks in this plan are empty, so no phase or scan event is forwarded to
     * the overlay.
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
