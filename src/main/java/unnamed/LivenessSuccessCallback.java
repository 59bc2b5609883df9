/*
 * Handles a successful liveness scan for a LivenessDetectionScanningActivity. It saves images when
 * the configuration asks for it, starts an audit task on its own thread, raises the licensing
 * count for the scan method and hands the result, cast to the mode's model type, to the matching
 * detector's success listener. Active scans then finish the activity, while passive and combined
 * scans send the selfie in a PassiveLivenessRequest whose handlers receive the activity.
 */
package unnamed;

import android.util.Log;

import com.evnefen.licensing.EvnefenLicensing;
import com.evnefen.livenessdetection.ActiveLivenessDetector;
import com.evnefen.livenessdetection.ActivePassiveLivenessDetector;
import com.evnefen.livenessdetection.PassiveLivenessDetector;
import com.evnefen.livenessdetection.EvnefenLivenessDetection;
import com.evnefen.livenessdetection.enums.LivenessMode;
import com.evnefen.livenessdetection.camera.LivenessDetectionScanningActivity;
import com.evnefen.livenessdetection.models.livenessDetectionModels.ActiveLivenessDetectionModel;
import com.evnefen.livenessdetection.models.livenessDetectionModels.ActivePassiveLivenessDetectionModel;
import com.evnefen.livenessdetection.models.livenessDetectionModels.LivenessDetectionModel;
import com.evnefen.livenessdetection.models.livenessDetectionModels.PassiveLivenessDetectionModel;

import java.util.Objects;

public final class LivenessSuccessCallback implements TaskListeners.SuccessListener {
    public final LivenessDetectionScanningActivity activity;

    public LivenessSuccessCallback(LivenessDetectionScanningActivity activity) {
        this.activity = activity;
    }

    @Override  // unnamed.TaskListeners.SuccessListener
    public final void onSuccess(Object result) {
        LivenessDetectionScanningActivity activity = this.activity;
        LivenessDetectionModel model = (LivenessDetectionModel) result;
        int code = LivenessDetectionScanningActivity.DEFAULT_CODE;
        Objects.requireNonNull(activity);
        // Images are saved only when the built detection instance's configuration enables it.
        if (EvnefenLivenessDetection.getBuiltInstance().getConfiguration().saveImages()) {
            model.saveImages(activity.getApplicationContext());
        }
        // The audit runs on a new thread, so onSuccess goes on without waiting for it or seeing
        // its failures.
        new Thread(new AuditEnvironmentTask(new SessionManager(), activity.getApplicationContext(), activity.buildAuditModel(true, ""))).start();
        // The count is keyed by the name getScanMethodName gives for the activity's scan method.
        EvnefenLicensing.getBuiltInstance().incrementCount(activity.getScanMethodName(activity.scanMethod));
        EvnefenLivenessDetection detection = activity.detection;
        Objects.requireNonNull(detection);
        try {
            // Each branch casts the model to its mode's class, calls the listener if one is set
            // and then clears it, so a second success for the same detector notifies nobody.
            switch (detection.scanMethod) {
                case Active: {
                    ActiveLivenessDetector activeDetector = detection.activeDetector;
                    LivenessDetectionModel activeModel = model.castToModel(ActiveLivenessDetectionModel.class);
                    ActiveLivenessDetector.OnSuccessListener listener = activeDetector.successListener;
                    if (listener != null) {
                        listener.onSuccess(activeModel);
                        activeDetector.successListener = null;
                    }
                    break;
                }
                case Passive: {
                    PassiveLivenessDetector passiveDetector = detection.passiveDetector;
                    LivenessDetectionModel passiveModel = model.castToModel(PassiveLivenessDetectionModel.class);
                    PassiveLivenessDetector.OnSuccessListener listener = passiveDetector.successListener;
                    if (listener != null) {
                        listener.onSuccess(passiveModel);
                        passiveDetector.successListener = null;
                    }
                    break;
                }
                case ActiveAndPassive: {
                    ActivePassiveLivenessDetector activePassiveDetector = detection.activePassiveDetector;
                    LivenessDetectionModel activePassiveModel = model.castToModel(ActivePassiveLivenessDetectionModel.class);
                    ActivePassiveLivenessDetector.OnSuccessListener listener = activePassiveDetector.successListener;
                    if (listener != null) {
                        listener.onSuccess(activePassiveModel);
                        activePassiveDetector.successListener = null;
                    }
                    break;
                }
                default:
                    break;
            }
        }
        catch (Exception exception) {
            Log.e("EvnefenLiveness", "Evnefen Identity Init Error!", exception);
        }
        LivenessMode mode = activity.scanMethod;
        // Only Passive and ActiveAndPassive go on to the passive check; Active and any other mode
        // finish the activity here.
        if (mode != LivenessMode.Passive && mode != LivenessMode.ActiveAndPassive) {
            activity.finish();
            return;
        }
        try {
            PassiveLivenessRequest request = new PassiveLivenessRequest();
            // Both handlers receive the activity; the selfie goes through
            // BitmapCropper.prepareImage, and the token is the verification model's text after a
            // Bearer prefix.
            request.successListener = new PassiveSuccessHandler(activity);
            request.failureListener = new PassiveFailureHandler(activity);
            request.send(activity.getApplicationContext(), BitmapCropper.prepareImage(model.getSelfieImage()), "Bearer " + activity.scanner.processors.getVerificationModel().text);
        }
        catch (Exception exception) {
            throw exception;
        }
    }
}
