package unnamed;

import com.evnefen.licensing.models.LicensingModel;
import com.evnefen.livenessdetection.exceptions.LivenessDetectionException;

/**
 * The licence verdict for a single-image check: a valid licence runs the action, anything else
 * fails the check with the licence's reason.
 */
public final class LicenseResultHandler {
    public StartLivenessAction action;

    public void onLicensed(LicensingModel model) {
        if (model.isValid()) {
            action.run();
        } else {
            onRefused(model.reason);
        }
    }

    public void onRefused(String reason) {
        action.detection.dispatchSingleImageFailure(new LivenessDetectionException(reason));
    }
}
