package unnamed;

import com.evnefen.livenessdetection.models.networkingModels.OzLivenessResponseModel;

/**
 * Where the liveness upload reports: the verdict to the success listener, a failure's message to
 * the error listener.
 */
public class LivenessUploadCallbacks {

    public interface SuccessListener {
        void onSuccess(OzLivenessResponseModel response);
    }

    public interface ErrorListener {
        void onError(String error);
    }

    public SuccessListener successListener;
    public ErrorListener errorListener;

    public void onError(String error) {
        if (errorListener != null) {
            errorListener.onError(error);
        }
    }
}
