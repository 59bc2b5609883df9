package unnamed;

import android.content.Intent;

import com.evnefen.livenessdetection.EvnefenLivenessDetection;
import com.evnefen.livenessdetection.exceptions.LivenessDetectionException;

/**
 * Starts the scanning activity once the device is known to be online; the activity then checks the
 * licence. Offline, the scan fails at once.
 */
public final class LaunchScannerCallback implements LicenseCallbacks.LicenseCallback {
    public final EvnefenLivenessDetection detection;
    public final Intent intent;

    public LaunchScannerCallback(EvnefenLivenessDetection detection, Intent intent) {
        this.detection = detection;
        this.intent = intent;
    }

    @Override
    public void onLicenseChecked(boolean online) {
        if (online) {
            detection.startActivity(intent);
        } else {
            detection.dispatchFailure(new LivenessDetectionException("Internet connection required"));
        }
    }
}
