package unnamed;

import android.content.Context;

import com.evnefen.environment.EvnefenEnvironment;
import com.evnefen.livenessdetection.EvnefenLivenessDetection;
import com.evnefen.livenessdetection.EvnefenLivenessDetectionConfiguration;
import com.evnefen.livenessdetection.models.networkingModels.OzLivenessResponseModel;

/**
 * Sends a selfie for the passive liveness verdict, off the main thread: once the environment
 * data is in, LivenessUploader posts the PNG to the environment's liveness address, and the
 * reply's liveness_result, liveness_confidence and time_taken come back as an
 * OzLivenessResponseModel.
 */
public class PassiveLivenessRequest {
    public Listener successListener;
    public ErrorListener failureListener;

    public void send(Context context, byte[] image, String authorization) {
        EvnefenLivenessDetectionConfiguration configuration = EvnefenLivenessDetection.getBuiltInstance().getConfiguration();
        LivenessUploadCallbacks callbacks = new LivenessUploadCallbacks();
        callbacks.successListener = verdict -> {
            if (verdict == null) {
                failureListener.onFailure("Unreadable liveness verdict.");
            } else {
                successListener.onVerdict(verdict);
            }
        };
        callbacks.errorListener = message -> failureListener.onFailure(message);
        new Thread(() -> EvnefenEnvironment.getInstance(context)
                .addOnSuccessListener(new LivenessUploader(callbacks, image, authorization))
                .addOnFailureListener(e -> failureListener.onFailure(e.getLocalizedMessage()))
                .getEnvironmentData(configuration.environmentKey)).start();
    }

    public interface Listener {
        void onVerdict(OzLivenessResponseModel verdict);
    }

    public interface ErrorListener {
        void onFailure(String message);
    }
}
