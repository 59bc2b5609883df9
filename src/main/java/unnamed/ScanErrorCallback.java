/*
 * Scanner error callback that turns a ScanningException into a LivenessDetectionException carrying
 * its localized message and hands it to the activity's reportFailure.
 */
package unnamed;

import com.evnefen.livenessdetection.camera.LivenessDetectionScanningActivity;
import com.evnefen.livenessdetection.exceptions.LivenessDetectionException;
import com.evnefen.scanplan.scan.exceptions.ScanningException;

import java.util.Objects;

public final class ScanErrorCallback implements BaseScanner.ErrorCallback
{
    public final LivenessDetectionScanningActivity activity;

    public ScanErrorCallback(LivenessDetectionScanningActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onError(ScanningException exception)
    {
        LivenessDetectionScanningActivity thisResult = this.activity;
        int resultCodeValue = LivenessDetectionScanningActivity.DEFAULT_CODE;
        // Throws NullPointerException if constructed with a null activity, before any failure is
        // reported.
        Objects.requireNonNull(thisResult);
        thisResult.reportFailure(new LivenessDetectionException(exception.getLocalizedMessage()));
    }
}
