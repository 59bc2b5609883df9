package unnamed;

import com.evnefen.licensing.EvnefenLicensing;
import com.evnefen.licensing.models.LicensingModel;
import com.evnefen.livenessdetection.camera.LivenessDetectionScanningActivity;
import com.evnefen.livenessdetection.exceptions.LivenessDetectionException;

/**
 * Hands a licence verdict on to the scanning activity or to a single-image check.
 */
public final class LicenseSuccessListener implements EvnefenLicensing.onSuccessListener {
    public final LivenessDetectionScanningActivity activity;
    public final LicenseResultHandler handler;

    public LicenseSuccessListener(LivenessDetectionScanningActivity activity) {
        this.activity = activity;
        this.handler = null;
    }

    public LicenseSuccessListener(LicenseResultHandler handler) {
        this.activity = null;
        this.handler = handler;
    }

    /**
     * A valid licence goes on to the camera permission and then the scanner; an invalid one fails
     * the scan with the licence's reason.
     */
    private void onLicensed(LicensingModel model) {
        if (!model.isValid()) {
            activity.reportFailure(new LivenessDetectionException(model.reason));
            return;
        }
        String[] permissions = activity.detection.getConfiguration().getPermissions();
        PermissionHandler.ResultListener listener = granted -> {
            if (granted) {
                activity.initScanner();
            } else {
                activity.reportFailure(new LivenessDetectionException("Camera permission denied"));
            }
        };
        if (activity.permissionHandler.checkPermissions(activity, permissions, listener)) {
            activity.initScanner();
        }
    }

    @Override
    public void onSuccess(LicensingModel model) {
        if (handler != null) {
            handler.onLicensed(model);
        } else {
            activity.runOnUiThread(() -> onLicensed(model));
        }
    }
}
