package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;

import com.evnefen.camera.camera.CameraSource;
import com.evnefen.camera.processors.VisionImageProcessor;
import com.evnefen.livenessdetection.camera.LivenessDetectionScanningActivity;
import com.evnefen.scanplan.overlay.overlayBases.OverlayWrapperBase;
import com.evnefen.scanplan.scan.ScanPhaseList;
import com.evnefen.scanplan.scan.exceptions.ScanningException;

/**
 * A scan plan: its overlay and its list of phases, the head of which gets the camera's frames.
 * start() builds both and wires the list back to this scanner; a popped phase hands the camera to
 * the next one, and the last pop delivers the result to the success listener.
 */
public abstract class BaseScanner<M, O extends OverlayWrapperBase> extends ContextWrapper {
    public CameraSource cameraSource;
    public O overlay;
    public ScanPhaseList<M, O> processors;
    public boolean started;
    public ActivityCallback activityRef;
    public TaskListeners.SuccessListener successListener;
    public FailureListener failureListener;
    public ErrorCallback scanErrorListener;
    public FrameResultListener frameResultListener;
    public final Handler mainThread = new Handler(Looper.getMainLooper());

    public BaseScanner(Context context, CameraSource cameraSource) {
        super(context);
        this.cameraSource = cameraSource;
        if (context instanceof LivenessDetectionScanningActivity) {
            activityRef = new ActivityHolder((LivenessDetectionScanningActivity) context);
        }
    }

    /**
     * The overlay, which the identity scan plans build under the name createOverlayWrapper.
     */
    @SuppressWarnings("unchecked")
    public O createOverlay() {
        return (O) createOverlayWrapper();
    }

    public OverlayWrapperBase createOverlayWrapper() {
        return null;
    }

    public ScanPhaseList<M, O> createPhaseList() {
        return createScanPhases();
    }

    public ScanPhaseList<M, O> createScanPhases() {
        return null;
    }

    public ScanPhaseList<M, O> createScanPhaseList() {
        return createPhaseList();
    }

    public void initialize() {
        initPhases();
    }

    public void initPhases() {
    }

    /**
     * Builds the overlay and the phases, and gives the camera to the first phase.
     */
    @SuppressWarnings("unchecked")
    public void start() {
        overlay = createOverlay();
        processors = createScanPhaseList();
        processors.setOnFailureListener(new FailureListenerImpl(this));
        processors.setOnLoadListener(new LoadListenerImpl(this));
        processors.setOnScanPhaseDisconnectListener(new DisconnectListenerImpl(this));
        processors.setOnPushedListener(new PushedListenerImpl(this));
        processors.setOnPoppedListener(new PoppedListenerImpl(this));
        started = true;
        onScanStarted();
        onScanStart();
        onStart();
        onPhaseStart(processors.getVerificationModel());
        startHeadPhase();
    }

    /**
     * The head phase starts and the camera's frames go to it.
     */
    public void startHeadPhase() {
        // The phase's overlay shows, with the message that the previous phase left.
        OverlayMessage message = processors.getVerificationModel();
        onPhaseStarted(message);
        onPhaseStarted();
        onInstructionMessage(message);
        onDisplayMessage(message);
        onOverlayMessage(message);
        onMessage(message);
        try {
            processors.getFirst().initialize();
        } catch (ScanningException e) {
            fail(e);
            return;
        }
        if (cameraSource != null && !processors.isEmpty()) {
            cameraSource.setFrameProcessor(getFrameProcessor());
        }
    }

    public VisionImageProcessor getFrameProcessor() {
        return processors == null || processors.isEmpty() ? null : processors.getFirst().processor;
    }

    /**
     * A phase is being popped: its step is verified.
     */
    public void applyVerification(OverlayMessage message) {
        message.passed = true;
        if (processors.size() > 1) {
            // Another phase follows once the list's delay has passed: its countdown runs meanwhile.
            onPhaseCompleted(message);
            onPhaseSuccess(message);
            onStartCountdown(message);
        }
    }

    /**
     * A phase other than the last has popped and the list's delay has passed: the overlay is reset
     * for the next phase.
     */
    public void endPhase(OverlayMessage message) {
        onPhaseEnd(message);
        onPhaseEnd();
        resumePhase();
    }

    /**
     * The head phase resumes (after a pop, or pushed back onto the list): the overlay is reset.
     */
    public void resumePhase() {
        onResume();
        onScanResumed();
        onPhaseResumed();
        onScanReset();
        onPhaseReset();
        onResetOverlay();
        onReset();
    }

    /**
     * The error reaches the scan's listener on the main thread.
     */
    public void fail(ScanningException exception) {
        OverlayMessage message = new OverlayMessage(false);
        onScanError(message);
        onPhaseFailure(message);
        onScanFailure();
        if (scanErrorListener != null) {
            mainThread.post(() -> scanErrorListener.onError(exception));
        }
    }

    /**
     * The last phase has popped with the scan's result, which reaches the listener on the main
     * thread.
     */
    public void complete(Object result, OverlayMessage message) {
        message.passed = true;
        onScanComplete(message);
        onPhaseEnd(message);
        onScanSuccess();
        onScanFinished();
        if (successListener != null) {
            mainThread.post(() -> successListener.onSuccess(result));
        }
    }

    public void stop() {
        if (cameraSource != null) {
            cameraSource.setFrameProcessor(null);
        }
        onScanPaused();
        onPause();
        onScanStopped();
        onScanStop();
        onStop();
    }

    public void release() {
        stop();
        onScanCancelled();
    }

    public void onFrameProcessed() {
    }

    public void onPhaseStart(OverlayMessage message) {
    }

    public void onPhaseEnd(OverlayMessage message) {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onScanPaused() {
    }

    public void onScanStarted() {
    }

    public void onScanCancelled() {
    }

    public void onScanError(OverlayMessage message) {
    }

    public void onScanComplete(OverlayMessage message) {
    }

    /*
     * The same events under the names that the identity scan plans override: start, stop, a
     * phase's start and its message, a phase's end, failure, success, resume and reset.
     */
    public void onScanStart() {
    }

    public void onStart() {
    }

    public void onScanStopped() {
    }

    public void onScanStop() {
    }

    public void onStop() {
    }

    public void onPhaseStarted(OverlayMessage message) {
    }

    public void onPhaseStarted() {
    }

    public void onStartCountdown(OverlayMessage message) {
    }

    public void onInstructionMessage(OverlayMessage message) {
    }

    public void onDisplayMessage(OverlayMessage message) {
    }

    public void onOverlayMessage(OverlayMessage message) {
    }

    public void onMessage(OverlayMessage message) {
    }

    public void onPhaseCompleted(OverlayMessage message) {
    }

    public void onPhaseSuccess(OverlayMessage message) {
    }

    public void onPhaseEnd() {
    }

    public void onPhaseFailure(OverlayMessage message) {
    }

    public void onScanFailure() {
    }

    public void onScanSuccess() {
    }

    public void onScanFinished() {
    }

    public void onScanResumed() {
    }

    public void onPhaseResumed() {
    }

    public void onScanReset() {
    }

    public void onPhaseReset() {
    }

    public void onResetOverlay() {
    }

    public void onReset() {
    }

    public interface ActivityCallback {
    }

    public interface ErrorCallback {
        void onError(ScanningException exception);
    }

    public interface FailureListener {
        void onFailure(Exception exception);
    }

    public interface SuccessCallback extends TaskListeners.SuccessListener {
    }

    /**
     * Told when a frame's result has been processed, so that the screen's overlay shows it.
     */
    public interface FrameResultListener {
        void onFrameResult();
    }
}
