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

import unnamed.BaseScanner;
import unnamed.FaceDetectorProcessor;
import unnamed.LivenessDetectionPhase;
import unnamed.LocalizedTextProvider2;
import unnamed.OverlayMessage;
import unnamed.PassiveScanCancelAction;
import unnamed.PassiveScanFailureAction;
import unnamed.PassiveScanFinishAction;
import unnamed.PassiveScanRetryAction;
import unnamed.PassiveScanStartAction;
import unnamed.PassiveScanSuccessAction;
import unnamed.PhaseCallbacks;
import unnamed.PrimaryStateHandler;
import unnamed.SecondaryStateHandler;

/**
 * Runs a scan made of a single liveness phase, with overlays and phase handlers wired to this
 * scanner.
 */
public class PassiveLivenessScan extends BaseScanner {
    // Phase handlers (used for controlling phase state)
    public PrimaryStateHandler primaryPhase;
    /**
     * Per instance, so each scan has its own pair of handlers. Each initPhases call replaces them
     * for this instance only.
     */
    public SecondaryStateHandler secondaryPhase;
    // Phase objects (used for holding phase state and context)
    public PhaseCallbacks callbacks;
    /**
     * Field initialisers run once per instance, so the language is read from the built instance's
     * configuration when the scan is created. Changing it later does not reach this scan.
     */
    public LocalizedTextProvider2 localization = new LocalizedTextProvider2(EvnefenLivenessDetection.getBuiltInstance().getConfiguration().getLanguage());
    public LivenessDetectionPhase livenessPhase = new LivenessDetectionPhase(
            new FaceDetectorProcessor(), callbacks, localization);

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
        // phase. That subclass holds a reference to this scan.
        ScanPhaseList<PassiveLivenessDetectionModel, OverlayWrapper> phases = new ScanPhaseList<PassiveLivenessDetectionModel, OverlayWrapper>(trackCycle, (OverlayWrapper) overlay) {
            {
                add(livenessPhase);
            }
        };

        phases.setScanPhasePopDelayMillis(0L);

        return phases;
    }

    @Override
    public void initPhases() {
        // Success, failure, retry and cancel actions all receive this scan, so each of them can
        // act on it.
        callbacks = new PhaseCallbacks();
        callbacks.onNextStep = this::notifyNextStep;
        callbacks.onSuccess = new PassiveScanSuccessAction(this);
        callbacks.onFailure = new PassiveScanFailureAction(this);
        callbacks.onRetry = new PassiveScanRetryAction(this);
        callbacks.onCancel = new PassiveScanCancelAction(this);
        livenessPhase.handler = callbacks;

        // Build our phase objects here with data required
        primaryPhase = new PrimaryStateHandler();
        primaryPhase.onStart = new PassiveScanStartAction(this);
        primaryPhase.onFinish = new PassiveScanFinishAction(this);

        // Build our phase objects here with data required
        secondaryPhase = new SecondaryStateHandler();
        secondaryPhase.onStart = new PassiveScanStartAction(this);
        secondaryPhase.onFinish = new PassiveScanFinishAction(this);
    }

    @Override
    public void onFrameProcessed() {
        notifyNextStep();
    }

    /**
     * Advances only while a phase is running. Frames or phase ends that arrive outside a running
     * phase are ignored.
     */
    public final void notifyNextStep() {
        // Visual processing has finished, notify the result to the phase if any phase is currently executing
        if (primaryPhase != null && callbacks.phaseRunning) {
            primaryPhase.advance();
        }
    }

    @Override
    public void onPhaseStart(OverlayMessage overlay) {
        if (primaryPhase != null) {
            primaryPhase.begin();
        }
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

    public PassiveLivenessScan(Context context, CameraSource cameraSource) throws LivenessException, ScanningException {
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
