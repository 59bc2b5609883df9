package unnamed;

import android.graphics.Bitmap;

import com.evnefen.livenessdetection.EvnefenLivenessDetection;
import com.evnefen.livenessdetection.SingleImagePassiveLivenessDetector;
import com.evnefen.livenessdetection.exceptions.LivenessDetectionException;
import com.evnefen.livenessdetection.models.livenessDetectionModels.PassiveLivenessDetectionModel;

/**
 * Runs a single-image check once its licence is valid: the session is authorized, the image is
 * sent for the passive verdict, and the verdict goes to the single-image detector's success
 * listener (once); any failure goes to its failure listener.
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
        ProcessorSetup setup = new ProcessorSetup();
        setup.failureListener = this::fail;
        setup.successListener = token -> {
            PassiveLivenessRequest request = new PassiveLivenessRequest();
            request.failureListener = this::fail;
            request.successListener = verdict -> {
                SingleImagePassiveLivenessDetector.OnSuccessListener<PassiveLivenessDetectionModel> listener =
                        detection.singleImagePassiveDetector.successListener;
                if (listener != null) {
                    listener.onSuccess(new PassiveLivenessDetectionModel(verdict.getResult(), verdict.getConfidence(), bitmap, null));
                    detection.singleImagePassiveDetector.successListener = null;
                }
            };
            request.send(detection.getApplicationContext(), ScanUtils.encodeBitmap(bitmap), "Bearer " + token);
        };
        setup.start(detection.getApplicationContext());
    }

    private void fail(String message) {
        detection.dispatchSingleImageFailure(new LivenessDetectionException(message));
    }
}
