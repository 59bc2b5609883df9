/*
 * Closes the liveness scanning activity as soon as a passive verdict comes in.
 */
package unnamed;

import com.evnefen.livenessdetection.camera.LivenessDetectionScanningActivity;
import com.evnefen.livenessdetection.models.networkingModels.OzLivenessResponseModel;

/**
 * The passive verdict has come back: the scan is over.
 */
public final class PassiveSuccessHandler implements PassiveLivenessRequest.Listener {
    public final LivenessDetectionScanningActivity activity;

    public PassiveSuccessHandler(LivenessDetectionScanningActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVerdict(OzLivenessResponseModel verdict) {
        // The verdict is not read here: whatever its result or confidence, the activity just
        // finishes.
        activity.finish();
    }
}
