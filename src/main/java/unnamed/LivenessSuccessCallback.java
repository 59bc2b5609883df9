package unnamed;

import android.util.Log;

import com.evnefen.licensing.EvnefenLicensing;
import com.evnefen.livenessdetection.ActiveLivenessDetector;
import com.evnefen.livenessdetection.ActivePassiveLivenessDetector;
import com.evnefen.livenessdetection.PassiveLivenessDetector;
import com.evnefen.livenessdetection.EvnefenLivenessDetection;
import com.evnefen.livenessdetection.EvnefenLivenessDetection$a;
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
        int code = LivenessDetectionScanningActivity.L;
        Objects.requireNonNull(activity);
        if (EvnefenLivenessDetection.getBuiltInstance().getConfiguration().saveImages()) {
            model.saveImages(activity.getApplicationContext());
        }
        new Thread(new AuditEnvironmentTask(new SessionManager(), activity.getApplicationContext(), activity.h7(true, ""))).start();
        EvnefenLicensing.getBuiltInstance().incrementCount(activity.z7(activity.H));
        EvnefenLivenessDetection detection = activity.B;
        Objects.requireNonNull(detection);
        try {
            switch (EvnefenLivenessDetection$a.$SwitchMap$com$evnefen$livenessdetection$enums$c[detection.f.ordinal()]) {
                case 1: {
                    ActiveLivenessDetector activeDetector = detection.b;
                    LivenessDetectionModel activeModel = model.castToModel(ActiveLivenessDetectionModel.class);
                    ActiveLivenessDetector.OnSuccessListener listener = activeDetector.a;
                    if (listener != null) {
                        listener.onSuccess(activeModel);
                        activeDetector.a = null;
                    }
                    break;
                }
                case 2: {
                    PassiveLivenessDetector passiveDetector = detection.c_2;
                    LivenessDetectionModel passiveModel = model.castToModel(PassiveLivenessDetectionModel.class);
                    PassiveLivenessDetector.OnSuccessListener listener = passiveDetector.a;
                    if (listener != null) {
                        listener.onSuccess(passiveModel);
                        passiveDetector.a = null;
                    }
                    break;
                }
                case 3: {
                    ActivePassiveLivenessDetector activePassiveDetector = detection.d;
                    LivenessDetectionModel activePassiveModel = model.castToModel(ActivePassiveLivenessDetectionModel.class);
                    ActivePassiveLivenessDetector.OnSuccessListener listener = activePassiveDetector.a;
                    if (listener != null) {
                        listener.onSuccess(activePassiveModel);
                        activePassiveDetector.a = null;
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
        com.evnefen.livenessdetection.enums.c mode = activity.H;
        if (mode != com.evnefen.livenessdetection.enums.c.Passive && mode != com.evnefen.livenessdetection.enums.c.ActiveAndPassive) {
            activity.finish();
            return;
        }
        try {
            PassiveLivenessRequest request = new PassiveLivenessRequest();
            request.successListener = new PassiveSuccessHandler(activity);
            request.failureListener = new PassiveFailureHandler(activity);
            request.send(activity.getApplicationContext(), BitmapCropper.prepareImage(model.getSelfieImage()), "Bearer " + activity.F.b.u().a);
        }
        catch (Exception exception) {
            throw exception;
        }
    }
}
