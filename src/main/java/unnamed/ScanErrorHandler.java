/*
 * Turns an overlay drawing failure into a liveness detection exception with the same localized
 * message and reports it to the owning scanning activity.
 */
package unnamed;

import com.evnefen.livenessdetection.camera.LivenessDetectionScanningActivity;
import com.evnefen.livenessdetection.exceptions.LivenessDetectionException;
import com.evnefen.scanplan.overlay.exceptions.OverlayDrawingException;

import java.util.Objects;

final public class ScanErrorHandler implements OverlayErrorHandler {

    final public LivenessDetectionScanningActivity activity;

    @Override
    public final void onError(OverlayDrawingException exception) {
        LivenessDetectionScanningActivity activity = this.activity;
        int requestCode = LivenessDetectionScanningActivity.DEFAULT_CODE;
        // Fails with NullPointerException if the handler was built with a null activity.
        Objects.requireNonNull(activity);
        // Only the message carries over; the original exception is not attached as a cause.
        activity.reportFailure(new LivenessDetectionException(exception.getLocalizedMessage()));
    }

    public ScanErrorHandler(LivenessDetectionScanningActivity mMActivity) {
        activity = mMActivity;
    }
}
