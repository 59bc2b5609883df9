/*
 * Passes an environment loading failure on to the liveness scanning activity, wrapping the error's
 * localized message in a LivenessDetectionException and giving it to reportFailure.
 */
package unnamed;

import com.evnefen.environment.EvnefenEnvironment;
import com.evnefen.environment.exceptions.EnvironmentException;
import com.evnefen.livenessdetection.camera.LivenessDetectionScanningActivity;
import com.evnefen.livenessdetection.exceptions.LivenessDetectionException;

/**
 * Environment data that can't be had fails the scan.
 */
public final class EnvironmentFailureListener implements EvnefenEnvironment.OnFailureListener {
    public final LivenessDetectionScanningActivity activity;

    public EnvironmentFailureListener(LivenessDetectionScanningActivity activity) {
        this.activity = activity;
    }

    /**
     * Only the localized message carries over. The original exception's type and stack trace do
     * not.
     */
    @Override
    public void onFailure(EnvironmentException exception) {
        activity.reportFailure(new LivenessDetectionException(exception.getLocalizedMessage()));
    }
}
