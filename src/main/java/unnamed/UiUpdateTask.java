package unnamed;

import android.view.View;

import com.evnefen.livenessdetection.camera.LivenessDetectionScanningActivity;

/**
 * Shows the activity's loading screen while the selfie is verified.
 */
public final class UiUpdateTask implements Runnable {
    public final LivenessDetectionScanningActivity activity;

    public UiUpdateTask(LivenessDetectionScanningActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadingLayout.setVisibility(View.VISIBLE);
    }
}
