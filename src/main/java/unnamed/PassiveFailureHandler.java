/*
 * Turns a failed passive liveness request into a failed liveness detection carrying the request's
 * message.
 */
package unnamed;

import com.evnefen.livenessdetection.camera.LivenessDetectionScanningActivity;
import com.evnefen.livenessdetection.exceptions.LivenessDetectionException;

/**
 * No passive verdict could be had: the liveness detection fails.
 */
public final class PassiveFailureHandler implements PassiveLivenessRequest.ErrorListener {
    public final LivenessDetectionScanningActivity activity;

    public PassiveFailureHandler(LivenessDetectionScanningActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String message) {
        // The request reports failures from the worker thread it starts, so the report is posted
        // to the UI thread.
        activity.runOnUiThread(() -> activity.reportFailure(new LivenessDetectionException(message)));
    }
}
