/*
 * Wraps a scanner failure's localized message in a LivenessDetectionException and reports it to
 * the activity directly, on the scanner's calling thread. Unlike LicenseFailureListener, it does
 * not post the report to the UI thread.
 */
package unnamed;

import com.evnefen.livenessdetection.camera.LivenessDetectionScanningActivity;
import com.evnefen.livenessdetection.exceptions.LivenessDetectionException;

/**
 * A scan that fails fails the activity's liveness detection.
 */
public final class LivenessFailureCallback implements BaseScanner.FailureListener {
    public final LivenessDetectionScanningActivity activity;

    public LivenessFailureCallback(LivenessDetectionScanningActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception exception) {
        activity.reportFailure(new LivenessDetectionException(exception.getLocalizedMessage()));
    }
}
