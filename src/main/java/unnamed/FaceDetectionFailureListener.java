/*
 * Turns any face-detection failure into a LivenessDetectionException with a fixed message and
 * passes it to the error listener of the processor's callback.
 */
package unnamed;

import com.evnefen.livenessdetection.exceptions.LivenessDetectionException;

public final class FaceDetectionFailureListener implements FailureListener {
    public final FaceDetectionProcessor detector;

    public FaceDetectionFailureListener(FaceDetectionProcessor detector) {
        this.detector = detector;
    }

    @Override
    public final void onFailure(Exception e) {
        // The callback is read when the failure happens; if it is null, nothing is reported. The
        // cast below requires a DetectionCallbackImpl.
        FaceDetectionProcessor.Callback callback = this.detector.callback;
        if (callback != null) {
            ((DetectionCallbackImpl) callback).listener.onError(
                    new LivenessDetectionException(
                            "There was an error detecting a face in the provided image"));
        }
    }
}
