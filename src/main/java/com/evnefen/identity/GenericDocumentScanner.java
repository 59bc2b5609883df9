/*
 * Runs a single-phase scan of a generic document, with no overlay message handling of its own. The
 * phase gets a CameraProcessor built from the host activity, container and overlay view, plus a
 * localized text provider. createPhaseList reads all four of these fields, which the constructor
 * assigns after the base constructor returns. Every lifecycle hook is empty, so phase and message
 * events change nothing here.
 */
package com.evnefen.identity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.evnefen.camera.camera.CameraSource;
import com.evnefen.identity.countries.Generic.Document.GenericDocumentModel;
import com.evnefen.identity.overlays.OverlayWrapper;
import com.evnefen.scanplan.overlay.overlayBases.OverlayWrapperBase;
import com.evnefen.scanplan.scan.ScanPhaseList;
import com.evnefen.scanplan.scan.exceptions.ScanningException;

import unnamed.BaseScanner;
import unnamed.CameraProcessor;
import unnamed.CollectionsUtil;
import unnamed.GenericDocumentPhase;
import unnamed.LocalizedTextProvider;
import unnamed.OverlayMessage;

public class GenericDocumentScanner extends BaseScanner {

    @Override
    public ScanPhaseList<GenericDocumentModel, OverlayWrapper> createPhaseList() {
        // Reads activity, container, overlayView and textProvider at call time, so these must
        // already be assigned or the phase gets nulls.
        return new ScanPhaseList<GenericDocumentModel, OverlayWrapper>(CollectionsUtil.newList(), (OverlayWrapper) overlay) {{
            add(new GenericDocumentPhase(new CameraProcessor(activity, container, overlayView), textProvider));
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
        // Uses the default document layout and the sub-label variant of the verification text.
        builder.documentLayout = new DefaultDocumentLayout(getApplicationContext());
        builder.brandOverlay = new BrandTextOverlay(getApplicationContext());
        builder.instructionText = new PhaseOneDocumentInstructionText(getApplicationContext());
        builder.torchView = new TorchView(getApplicationContext());
        builder.verificationText = new SubLabelVerificationText(getApplicationContext());

        return builder.build(getApplicationContext());
    }

    /**
     * Stays null when the configured language is unsupported, because the constructor swallows
     * that exception.
     */
    public LocalizedTextProvider textProvider;
    public Activity activity;
    public ViewGroup container;
    public View overlayView;

    public GenericDocumentScanner(Activity activity, Context context, CameraSource cameraSource, ViewGroup container, View overlayView) throws ScanningException {
        super(context, cameraSource);

        try {
            textProvider = new LocalizedTextProvider(EvnefenIdentity.getBuiltInstance().getConfiguration().getLanguage());
        } catch (UnsupportedLanguageException e) {
            // The failure is only printed; construction goes on with textProvider left null.
            e.printStackTrace();
        }
        this.activity = activity;
        this.container = container;
        this.overlayView = overlayView;
    }
}
