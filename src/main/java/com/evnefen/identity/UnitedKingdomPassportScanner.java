/*
 * Runs a single-phase passport scan. The phase wraps a CameraProcessor built without arguments.
 * The overlay has a large document layout, brand text, passport instructions and a torch view, and
 * no verification text. Every lifecycle hook is a no-op, so phase and message events make no extra
 * overlay calls here.
 */
package com.evnefen.identity;

import android.content.Context;

import com.evnefen.camera.camera.CameraSource;
import com.evnefen.identity.countries.UnitedKingdom.Passport.UnitedKingdomPassportModel;
import com.evnefen.identity.overlays.OverlayWrapper;
import com.evnefen.scanplan.overlay.overlayBases.OverlayWrapperBase;
import com.evnefen.scanplan.scan.ScanPhaseList;
import com.evnefen.scanplan.scan.exceptions.ScanningException;

import unnamed.BaseScanner;
import unnamed.CameraProcessor;
import unnamed.CollectionsUtil;
import unnamed.OverlayMessage;
import unnamed.UnitedKingdomPassportProcessor;

public class UnitedKingdomPassportScanner extends BaseScanner {

    @Override
    public ScanPhaseList<UnitedKingdomPassportModel, OverlayWrapper> createPhaseList() {
        // One phase only; the cast needs overlay to hold an OverlayWrapper, or a
        // ClassCastException is thrown.
        return new ScanPhaseList<UnitedKingdomPassportModel, OverlayWrapper>(CollectionsUtil.newList(), (OverlayWrapper) overlay) {{
            add(new UnitedKingdomPassportProcessor(new CameraProcessor()));
        }};
    }

    @Override
    public void onStart() {
        //nothing to do
    }

    @Override
    public void onMessage(OverlayMessage message) {
        //nothing to do
    }

    @Override
    public void onPhaseStart(OverlayMessage message) {
        //nothing to do
    }

    @Override
    public void onPhaseEnd() {
        //nothing to do
    }

    @Override
    public void onReset() {
        //nothing to do
    }

    @Override
    public void onStop() {

    }

    @Override
    public OverlayWrapperBase createOverlay() {
        // No verificationText is assigned, so the builder keeps whatever it holds by default.
        OverlayWrapper.Builder builder = new OverlayWrapper.Builder();
        builder.documentLayout = new LargeDocumentLayout(getApplicationContext());
        builder.brandOverlay = new BrandTextOverlay(getApplicationContext());
        builder.instructionText = new PassportInstructionText(getApplicationContext());
        builder.torchView = new TorchView(getApplicationContext());

        return builder.build(getApplicationContext());
    }

    /**
     * Only forwards to the base constructor; a ScanningException from it propagates.
     */
    public UnitedKingdomPassportScanner(Context context, CameraSource cameraSource) throws ScanningException {
        super(context, cameraSource);
    }
}
