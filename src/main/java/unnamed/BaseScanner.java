package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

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

    public BaseScanner(Context context, CameraSource cameraSource) {
        super(context);
        this.cameraSource = cameraSource;
        if (context instanceof LivenessDetectionScanningActivity) {
            activityRef = new ActivityHolder((LivenessDetectionScanningActivity) context);
        }
    }

    public abstract O createOverlay();

    public ScanPhaseList<M, O> createPhaseList() {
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
        onPhaseStart(processors.getVerificationModel());
        startHeadPhase();
    }

    /**
     * The head phase starts and the camera's frames go to it.
     */
    public void startHeadPhase() {
        try {
            ((DetectionPipeline) processors.getFirst()).initialize();
        } catch (ScanningException e) {
            fail(e);
            return;
        }
        if (cameraSource != null && !processors.isEmpty()) {
            cameraSource.setFrameProcessor(getFrameProcessor());
        }
    }

    public VisionImageProcessor getFrameProcessor() {
        return processors == null || processors.isEmpty() ? null : ((DetectionPipeline) processors.getFirst()).processor;
    }

    /**
     * The message that a popped phase leaves goes to the overlay's verification text.
     */
    public void applyVerification(OverlayMessage message) {
        if (message.enabled && message.text != null && overlay instanceof com.evnefen.livenessdetection.overlay.OverlayWrapper) {
            ((com.evnefen.livenessdetection.overlay.OverlayWrapper) overlay).showMessage(message.text);
        }
    }

    public void fail(ScanningException exception) {
        onScanError(new OverlayMessage(false));
        if (scanErrorListener != null) {
            scanErrorListener.onError(exception);
        }
    }

    /**
     * The last phase has popped with the scan's result.
     */
    public void complete(Object result, OverlayMessage message) {
        message.passed = true;
        onScanComplete(message);
        onPhaseEnd(message);
        if (successListener != null) {
            successListener.onSuccess(result);
        }
    }

    public void stop() {
        if (cameraSource != null) {
            cameraSource.setFrameProcessor(null);
        }
        onScanPaused();
        onPause();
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

    public interface ActivityCallback {
    }

    public interface ErrorCallback {
        void onError(ScanningException exception);
    }

    public interface FailureListener {
        void onFailure(Exception exception);
    }

    public interface SuccessCallback {
        void onSuccess(Object result);
    }
}
