package unnamed;

import android.graphics.Bitmap;

import com.evnefen.livenessdetection.LivenessException;
import com.evnefen.scanplan.scan.exceptions.ScanningException;

/**
 * Follows one face value from frame to frame for an active liveness action: the action starts
 * when the value reaches start (e.g. the head turned far enough) and is done when it comes back
 * past end (e.g. facing the screen again). The phase is told when the action starts (the state
 * callbacks, true; false when it is reset) and when it is done (the action callbacks, with the
 * frames of both moments). The callbacks stand under the several names the phases set them by.
 */
public class FaceAnalyzer {
    public enum Measure { PITCH, YAW, ROLL, SMILE, EYES }

    public ActionCallback completedCallback;
    public ActionCallback completionCallback;
    public ActionCallback errorDispatcher;
    public ActionCallback errorHandler;
    public ActionCallback successListener;
    public ActionCallback resultCallback;
    public StateCallback processorCallback;
    public StateCallback stateCallback;
    public StateCallback hasOverdueInstallments;
    public StateCallback resultHandler;
    public StateCallback failureListener;
    public StateCallback failureCallback;
    public StateCallback errorCallback;

    public final Measure measure;
    public final double start;
    public final double end;
    public boolean triggered;
    public FrameData face;
    public Bitmap frame;
    public Bitmap startFrame;
    public Bitmap startFace;

    public FaceAnalyzer(Measure measure, double start, double end) {
        this.measure = measure;
        this.start = start;
        this.end = end;
    }

    /**
     * The head looking down and back up.
     */
    public FaceAnalyzer() {
        this(Measure.PITCH, -15.0, -5.0);
    }

    public static double valueOf(Measure measure, FrameData face) {
        switch (measure) {
            case YAW:
                return face.yaw;
            case ROLL:
                return face.roll;
            case SMILE:
                return face.smilingProbability;
            case EYES:
                return Math.min(face.leftEyeOpenProbability, face.rightEyeOpenProbability);
            default:
                return face.score;
        }
    }

    /**
     * start below end: the value goes down to start and back up to end; else up and back down.
     */
    public void process(FrameData face) throws ScanningException {
        double value = valueOf(measure, face);
        boolean falling = start < end;
        if (!triggered && (falling ? value <= start : value >= start)) {
            onStarted();
            triggered = true;
        }
        if (triggered) {
            onProgress();
            if (falling ? value >= end : value <= end) {
                onCompleted();
            }
        }
    }

    public void process(FrameData face, Bitmap frame) throws ScanningException {
        this.face = face;
        this.frame = frame;
        process(face);
    }

    public void processFace(FrameData face, Bitmap frame) throws ScanningException { process(face, frame); }

    public void processFrame(FrameData face, Bitmap frame) throws ScanningException { process(face, frame); }

    public void detect(FrameData face, Bitmap frame) throws ScanningException { process(face, frame); }

    public void analyze(FrameData face, Bitmap frame) throws ScanningException { process(face, frame); }

    public void onStarted() {
        startFrame = frame;
        startFace = crop();
        for (StateCallback callback : new StateCallback[]{processorCallback, stateCallback, hasOverdueInstallments,
                resultHandler, failureListener, failureCallback, errorCallback}) {
            if (callback != null) {
                callback.onStateChanged(true);
            }
        }
    }

    public void onProgress() {
    }

    public void onCompleted() throws ScanningException {
        LivenessFrameResult result = new LivenessFrameResult();
        result.faceDetected = true;
        result.eyesOpen = true;
        result.frame = frame;
        result.croppedFace = crop();
        result.leftEye = startFrame;
        result.rightEye = startFace;
        triggered = false;
        try {
            for (ActionCallback callback : new ActionCallback[]{completedCallback, completionCallback, errorDispatcher,
                    errorHandler, successListener, resultCallback}) {
                if (callback != null) {
                    callback.onActionCompleted(result);
                }
            }
        } catch (LivenessException e) {
            throw new ScanningException(e.getLocalizedMessage());
        }
    }

    private Bitmap crop() {
        return frame == null || face == null || face.boundingBox == null ? null : BitmapCropper.crop(frame, face.boundingBox);
    }

    public void reset() {
        if (triggered) {
            triggered = false;
            for (StateCallback callback : new StateCallback[]{processorCallback, stateCallback, hasOverdueInstallments,
                    resultHandler, failureListener, failureCallback, errorCallback}) {
                if (callback != null) {
                    callback.onStateChanged(false);
                }
            }
        }
    }

    public void stop() {
        reset();
    }

    public interface ActionCallback {
        void onActionCompleted(LivenessFrameResult result) throws LivenessException;
    }

    public interface StateCallback {
        void onStateChanged(boolean started);
    }
}
