package unnamed;

import android.graphics.Bitmap;

import com.evnefen.livenessdetection.EvnefenLivenessDetection;
import com.evnefen.livenessdetection.exceptions.LivenessDetectionException;

/**
 * Runs a single-image check once its licence is valid: loads the environment data, whose liveness
 * authorization (AuthRequestClient) leads to the upload (LivenessAuthCallback).
 */
public final class StartLivenessAction implements Runnable {
    public final EvnefenLivenessDetection detection;
    public final Bitmap bitmap;

    public StartLivenessAction(EvnefenLivenessDetection detection, Bitmap bitmap) {
        this.detection = detection;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        AuthRequestCallback callback = new AuthRequestCallback(detection);
        callback.successListener = new LivenessAuthCallback(detection, bitmap);
        com.evnefen.environment.EvnefenEnvironment.getInstance(detection)
                .addOnSuccessListener(new AuthRequestClient(callback))
                .addOnFailureListener(e -> detection.dispatchSingleImageFailure(new LivenessDetectionException(e.getLocalizedMessage())))
                .getEnvironmentData(detection.getConfiguration().environmentKey);
    }
}
