package unnamed;

import android.view.View;

import com.evnefen.identity.camera.IdentityScanningActivity;

/**
 * Runs a while after the scan starts: with manual capture enabled, the capture button shows.
 */
public final class TimeoutTask implements Runnable {
    public final IdentityScanningActivity activity;

    public TimeoutTask(IdentityScanningActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.manualCaptureEnabled) {
            activity.captureButton.setVisibility(View.VISIBLE);
        }
    }
}
