/*
 * Sends a licensing failure's localized message to whichever target the constructor set. Each
 * constructor sets one field and leaves the other null, so onFailure checks the handler first and
 * otherwise uses the activity.
 */
package unnamed;

import com.evnefen.licensing.EvnefenLicensing;
import com.evnefen.licensing.exceptions.LicensingException;
import com.evnefen.livenessdetection.camera.LivenessDetectionScanningActivity;
import com.evnefen.livenessdetection.exceptions.LivenessDetectionException;

/**
 * A failed licence check fails the scan (the activity's or a single-image check).
 */
public final class LicenseFailureListener implements EvnefenLicensing.onFailureListener {
    public final LivenessDetectionScanningActivity activity;
    public final LicenseResultHandler handler;

    public LicenseFailureListener(LivenessDetectionScanningActivity activity) {
        this.activity = activity;
        this.handler = null;
    }

    public LicenseFailureListener(LicenseResultHandler handler) {
        this.activity = null;
        this.handler = handler;
    }

    @Override
    public void onFailure(LicensingException exception) {
        if (handler != null) {
            handler.onRefused(exception.getLocalizedMessage());
        } else {
            // The activity path is posted to the UI thread. The handler path runs on the thread
            // that delivered the failure.
            activity.runOnUiThread(() -> activity.reportFailure(new LivenessDetectionException(exception.getLocalizedMessage())));
        }
    }
}
