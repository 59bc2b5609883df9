package com.evnefen.identity;

import android.content.Context;

import com.evnefen.camera.camera.CameraSource;
import com.evnefen.identity.countries.Zimbabwe.Passport.ZimbabwePassportModel;
import com.evnefen.identity.overlays.OverlayWrapper;
import com.evnefen.scanplan.overlay.overlayBases.OverlayWrapperBase;
import com.evnefen.scanplan.scan.ScanPhaseList;
import com.evnefen.scanplan.scan.exceptions.ScanningException;

import unnamed.BaseScanner;
import unnamed.CameraVisionProcessor;
import unnamed.OverlayMessage;
import unnamed.ScanDefaults;
import unnamed.ZimbabwePassportProcessor;

public class ZimbabwePassportScanner extends BaseScanner {

    /**
     * Creates the overlay
     *
     * @return The overlay wrapper
     */
    @Override
    public OverlayWrapperBase createOverlay() {
        // Each call creates new overlay views. A passport gets the large document layout, passport
        // instructions, branding text and a torch, with no sub-label.
        OverlayWrapper.Builder zimbabwePassportOverlay = new OverlayWrapper.Builder();

        zimbabwePassportOverlay.layout = new LargeDocumentLayout(getApplicationContext());
        zimbabwePassportOverlay.brandText = new BrandTextOverlay(getApplicationContext());
        zimbabwePassportOverlay.labelText = new PassportInstructionText(getApplicationContext());
        zimbabwePassportOverlay.torch = new TorchView(getApplicationContext());

        return zimbabwePassportOverlay.build(getApplicationContext());
    }

    /**
     * Creates the scan phase list
     *
     * @return The scan phase list
     */
    @Override
    public ScanPhaseList<ZimbabwePassportModel, OverlayWrapper> createScanPhaseList() {
        // Double-brace initialization: an anonymous ScanPhaseList subclass whose initializer adds
        // the single phase. The cast requires overlay to be an OverlayWrapper, else
        // ClassCastException.
        return new ScanPhaseList<ZimbabwePassportModel, OverlayWrapper>(ScanDefaults.isPhaseListEnabled(), (OverlayWrapper) overlay) {{
            add(new ZimbabwePassportProcessor(new CameraVisionProcessor()));
        }};
    }

    /**
     * Creates a new Zimbabwe passport scan plan
     *
     * @param context      The context that will be used
     * @param cameraSource The camera source that will be used
     * @throws ScanningException Thrown if there is a problem with creating the scan plan
     */
    public ZimbabwePassportScanner(Context context, CameraSource cameraSource) throws ScanningException {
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
