package unnamed;

import com.evnefen.identity.camera.IdentityScanningActivity;
import com.evnefen.identity.exceptions.IdentityException;

/**
 * The camera permission's answer: granted sets up the camera and the scanner, refused fails the scan.
 */
public final class PermissionResultListener implements PermissionHandler.ResultListener {
    public final IdentityScanningActivity activity;

    public PermissionResultListener(IdentityScanningActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean granted) {
        if (granted) {
            activity.setUpCamera();
        } else {
            activity.failScan(new IdentityException("Camera permission denied"));
        }
    }
}
