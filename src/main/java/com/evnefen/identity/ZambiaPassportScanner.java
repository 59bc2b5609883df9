/*
 * Runs a single-phase passport scan. The phase wraps a CameraProcessor built without arguments.
 * The overlay has a large document layout, brand text, passport instructions and a torch view.
 * Every lifecycle hook is empty, so messages and phase events change nothing here.
 */
package com.evnefen.identity;

import android.content.Context;

import com.evnefen.camera.camera.CameraSource;
import com.evnefen.identity.countries.Zambia.Passport.ZambiaPassportModel;
import com.evnefen.identity.overlays.OverlayWrapper;
import com.evnefen.scanplan.overlay.overlayBases.OverlayWrapperBase;
import com.evnefen.scanplan.scan.ScanPhaseList;
import com.evnefen.scanplan.scan.exceptions.ScanningException;

import unnamed.BaseScanner;
import unnamed.CameraProcessor;
import unnamed.CollectionsUtil;
import unnamed.OverlayMessage;
import unnamed.ZambiaPassportPhase;

public class ZambiaPassportScanner extends BaseScanner {

    @Override
    public ScanPhaseList<ZambiaPassportModel, OverlayWrapper> createPhaseList() {
        // One phase only; the cast needs overlay to hold an OverlayWrapper, or a
        // ClassCastException is thrown.
        return new ScanPhaseList<ZambiaPassportModel, OverlayWrapper>(CollectionsUtil.newList(), (OverlayWrapper) overlay) {{
            add(new ZambiaPassportPhase(new CameraProcessor()));
        }};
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
    public void onStop() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onReset() {
        //nothing to do
    }

    @Override
    public OverlayWrapperBase createOverlay() {
        OverlayWrapper.Builder builder = new OverlayWrapper.Builder();
        // No verificationText is assigned for this passport.
        builder.documentLayout = new LargeDocumentLayout(getApplicationContext());
        builder.brandOverlay = new BrandTextOverlay(getApplicationContext());
        builder.instructionText = new PassportInstructionText(getApplicationContext());
        builder.torchView = new TorchView(getApplicationContext());

        return builder.build(getApplicationContext());
    }

    /**
     * Only forwards to the base constructor; a ScanningException from it propagates.
     */
    public ZambiaPassportScanner(Context context, CameraSource cameraSource) throws ScanningException {
        super(context, cameraSource);
    }
}
