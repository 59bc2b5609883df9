package com.evnefen.identity;

import android.content.Context;

import com.evnefen.camera.camera.CameraSource;
import com.evnefen.identity.countries.SouthAfrica.StudyPermit.SouthAfricaStudyPermitModel;
import com.evnefen.identity.overlays.OverlayWrapper;
import com.evnefen.scanplan.overlay.overlayBases.OverlayWrapperBase;
import com.evnefen.scanplan.scan.ScanPhaseList;
import com.evnefen.scanplan.scan.exceptions.ScanningException;

import unnamed.BaseScanner;
import unnamed.DocumentVisionProcessor;
import unnamed.OverlayMessage;
import unnamed.ScanDefaults;
import unnamed.StudyPermitProcessor;

public class SouthAfricaStudyPermitScanner extends BaseScanner {
    /**
     * Creates the overlay
     *
     * @return The overlay wrapper
     */
    @Override
    public OverlayWrapperBase createOverlay() {
        OverlayWrapper.Builder studyPermitOverlay = new OverlayWrapper.Builder();

        // Medium document layout with DocumentInstructionTextTwo, plus branding and torch.
        studyPermitOverlay.layout = new MediumDocumentLayout(getApplicationContext());
        studyPermitOverlay.brandText = new BrandTextOverlay(getApplicationContext());
        studyPermitOverlay.labelText = new DocumentInstructionTextTwo(getApplicationContext());
        studyPermitOverlay.torch = new TorchView(getApplicationContext());

        return studyPermitOverlay.build(getApplicationContext());
    }

    /**
     * Creates the scan phase list
     *
     * @return The scan phase list
     */
    @Override
    public ScanPhaseList<SouthAfricaStudyPermitModel, OverlayWrapper> createScanPhaseList() {
        // Double-brace initialization adds a single phase. The cast requires overlay to be an
        // OverlayWrapper, else ClassCastException.
        return new ScanPhaseList<SouthAfricaStudyPermitModel, OverlayWrapper>(ScanDefaults.isPhaseListEnabled(), (OverlayWrapper) overlay) {{
            add(new StudyPermitProcessor(new DocumentVisionProcessor(0)));
        }};
    }

    /**
     * Creates a new South African study permit scan plan
     *
     * @param context      The context that will be used
     * @param cameraSource The camera source that will be used
     * @throws ScanningException Thrown if there is a problem with creating the scan plan
     */
    public SouthAfricaStudyPermitScanner(Context context, CameraSource cameraSource) throws ScanningException {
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
