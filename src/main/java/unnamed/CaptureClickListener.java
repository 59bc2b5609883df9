package unnamed;

import android.view.View;

import com.evnefen.identity.camera.IdentityScanningActivity;

/**
 * The capture button takes the current frame as a still image, once the camera is set up.
 */
public final class CaptureClickListener implements View.OnClickListener {
    public final IdentityScanningActivity activity;

    public CaptureClickListener(IdentityScanningActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.cameraSource != null) {
            activity.cameraSource.captureStillImage();
        }
    }
}
