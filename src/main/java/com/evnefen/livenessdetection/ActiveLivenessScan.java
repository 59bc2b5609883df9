package com.evnefen.livenessdetection;

import android.content.Context;

import com.evnefen.camera.camera.CameraSource;
import com.evnefen.livenessdetection.models.livenessDetectionModels.PassiveLivenessDetectionModel;
import com.evnefen.livenessdetection.overlay.BrandingOverlay;
import com.evnefen.livenessdetection.overlay.CameraTorchView;
import com.evnefen.livenessdetection.overlay.OverlayWrapper;
import com.evnefen.livenessdetection.overlay.PassiveStartInstructionOverlay;
import com.evnefen.livenessdetection.overlay.VerificationTextOverlay;
import com.evnefen.scanplan.overlay.overlayBases.OverlayWrapperBase;
import com.evnefen.scanplan.scan.ScanPhaseList;
import com.evnefen.scanplan.scan.exceptions.ScanningException;

import unnamed.ActiveLivenessPhase;
import unnamed.ActiveScanCancelAction;
import unnamed.ActiveScanFailureAction;
import unnamed.ActiveScanFinishAction;
import unnamed.ActiveScanRetryAction;
import unnamed.ActiveScanStartAction;
import unnamed.ActiveScanSuccessAction;
import unnamed.BaseScanner;
import unnamed.CapturePhase;
import unnamed.FaceDetectorProcessor;
import unnamed.LocalizedTextProvider2;
import unnamed.OverlayMessage;
import unnamed.PassiveLivenessHandler;
import unnamed.PhaseCallbacks;
import unnamed.ProgressTracker;
import unnamed.SecondaryStateHandler;
import unnamed.PrimaryStateHandler;

/**
 * Runs three phases in a fixed order, with overlays and phase handlers wired to this scanner.
 */
public class ActiveLivenessScan extends BaseScanner {
    // Phase handlers (used for controlling phase state)
    public PrimaryStateHandler primaryPhase;
    /**
     * Per instance, so each scan has its own pair of handlers. Each initPhases call replaces them
     * for this instance only.
     */
    public SecondaryStateHandler secondaryPhase;
    // Phase objects (used for holding phase state and context)
    public PhaseCallbacks callbacks;
    public ProgressTracker sessionCapture;
    /**
     * Field initialisers run after super(context, cameraSource) returns. The language is read from
     * the built configuration once per instance, and getApplicationContext() below sees whatever
     * the base constructor set.
     */
    public LocalizedTextProvider2 localization = new LocalizedTextProvider2(EvnefenLivenessDetection.getBuiltInstance().getConfiguration().getLanguage());
    /**
     * Each phase gets its own FaceDetectorProcessor instance, so no detector is shared between
     * phases.
     */
    public ActiveLivenessPhase phaseOne = new ActiveLivenessPhase(new FaceDetectorProcessor(), getApplicationContext(), localization);
    public PassiveLivenessHandler phaseTwo = new PassiveLivenessHandler(new FaceDetectorProcessor(), callbacks, localization);
    public CapturePhase phaseThree = new CapturePhase(new FaceDetectorProcessor(), getApplicationContext());

    @Override
    public OverlayWrapperBase createOverlay() {
        // Build our overlay from the cutout, branding and scan specific overlays.
        OverlayWrapper.Builder overlayBuilder = new OverlayWrapper.Builder();
        overlayBuilder.cutoutOverlay = new CircleCutoutOverlay(super.getApplicationContext());
        // Load default overlays.
        overlayBuilder.brandingOverlay = new BrandingOverlay(super.getApplicationContext());
        overlayBuilder.verificationTextOverlay = new VerificationTextOverlay(super.getApplicationContext());
        overlayBuilder.instructionOverlay = new PassiveStartInstructionOverlay(super.getApplicationContext(), localization);
        overlayBuilder.torchView = new CameraTorchView(super.getApplicationContext());

        return overlayBuilder.build(super.getApplicationContext());
    }

    @Override
    public ScanPhaseList<PassiveLivenessDetectionModel, OverlayWrapper> createPhaseList() {
        // Add our scan phases to the list object here.
        // This list will start at the item with index 0 and continue until the final item of the list has been popped off.

        final boolean trackCycle = true;
        // The double-brace form makes an anonymous subclass whose instance initialiser adds the
        // phases. Reordering the add calls changes the order in which the phases run.
        ScanPhaseList<PassiveLivenessDetectionModel, OverlayWrapper> phases = new ScanPhaseList<PassiveLivenessDetectionModel, OverlayWrapper>(trackCycle, (OverlayWrapper) overlay) {
            {
                add(phaseOne);
                add(phaseTwo);
                add(phaseThree);
            }
        };

        phases.setScanPhasePopDelayMillis(0L);

        return phases;
    }

    @Override
    public void initPhases() {
        callbacks = new PhaseCallbacks();
        callbacks.onNextStep = this::notifyNextStep;
        callbacks.onSuccess = new ActiveScanSuccessAction(this);
        callbacks.onFailure = new ActiveScanFailureAction(this);
        callbacks.onRetry = new ActiveScanRetryAction(this);
        callbacks.onCancel = new ActiveScanCancelAction(this);
        phaseTwo.handler = callbacks;

        // Build our phase objects here with data required
        sessionCapture = new ProgressTracker(getApplicationContext());
        primaryPhase = new PrimaryStateHandler();
        primaryPhase.onStart = new ActiveScanStartAction(this);
        primaryPhase.onFinish = new ActiveScanFinishAction(this);

        // Build our phase objects here with data required
        secondaryPhase = new SecondaryStateHandler();
        secondaryPhase.onStart = new ActiveScanStartAction(this);
        secondaryPhase.onFinish = new ActiveScanFinishAction(this);


    }

    @Override
    public void onFrameProcessed() {
        notifyNextStep();
    }


    /**
     * Advances only while a phase is running. Calls from frame processing or phase end outside a
     * running phase are ignored.
     */
    public final void notifyNextStep() {
        // Visual processing has finished, notify the result to the phase if any phase is currently executing
        if (primaryPhase != null && callbacks.phaseRunning) {
            primaryPhase.advance();
        }
    }


    @Override
    public void onPhaseStart(OverlayMessage overlay) {
        if (primaryPhase != null)
            primaryPhase.begin();
    }

    @Override
    public void onPhaseEnd(OverlayMessage overlay) {
        ((OverlayWrapper) this.overlay).resetPhaseOverlays();
        notifyNextStep();
    }

    @Override
    public void onPause() {
        // do nothing
    }

    @Override
    public void onResume() {
        // do nothing
    }

    public ActiveLivenessScan(Context context, CameraSource cameraSource) throws LivenessException, ScanningException {
        super(context, cameraSource);
    }

    /**
     * Start the scan by calling this method.
     */
    @Override
    public void start() {
        // The handlers are prepared only after super.start() returns.
        super.start();
        primaryPhase.prepare();
        secondaryPhase.prepare();
    }
}
