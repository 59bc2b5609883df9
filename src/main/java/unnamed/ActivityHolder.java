package unnamed;

import com.evnefen.livenessdetection.camera.LivenessDetectionScanningActivity;

/**
 * The scanning activity that a scanner runs in.
 */
public final class ActivityHolder implements BaseScanner.ActivityCallback {
    public final LivenessDetectionScanningActivity activity;

    public ActivityHolder(LivenessDetectionScanningActivity activity) {
        this.activity = activity;
    }
}
