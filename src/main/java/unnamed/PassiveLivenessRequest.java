package unnamed;

import android.content.Context;

import com.evnefen.environment.EvnefenEnvironment;
import com.evnefen.livenessdetection.EvnefenLivenessDetection;
import com.evnefen.livenessdetection.EvnefenLivenessDetectionConfiguration;
import com.evnefen.livenessdetection.models.networkingModels.OzLivenessResponseModel;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends a selfie for the passive liveness verdict, off the main thread: the PNG goes as the
 * multipart part "media" to the environment's liveness address, and the reply's
 * liveness_result, liveness_confidence and time_taken come back as an OzLivenessResponseModel.
 * The access key is one of the SDK's hidden strings and goes blank, as in LivenessUploader.
 */
public class PassiveLivenessRequest {
    public Listener successListener;
    public ErrorListener failureListener;

    public void send(Context context, byte[] image, String authorization) {
        EvnefenLivenessDetectionConfiguration configuration = EvnefenLivenessDetection.getBuiltInstance().getConfiguration();
        new Thread(() -> EvnefenEnvironment.getInstance(context)
                .addOnSuccessListener(environment -> upload(environment, configuration, image, authorization))
                .addOnFailureListener(e -> failureListener.onFailure(e.getLocalizedMessage()))
                .getEnvironmentData(configuration.environmentKey)).start();
    }

    @SuppressWarnings("unchecked")
    public void upload(EnvironmentModel environment, EvnefenLivenessDetectionConfiguration configuration, byte[] image,
                       String authorization) {
        if (environment.livenessUrl == null) {
            failureListener.onFailure("The environment data names no liveness address.");
            return;
        }
        try {
            RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("media", "selfie.png", RequestBody.create(MediaType.parse("image/png"), image))
                    .build();
            Request request = new Request.Builder()
                    .url(environment.livenessUrl)
                    .header("Authorization", authorization)
                    .header("AccessKey", "")
                    .header("LivenessProviders", "2")
                    .header("CorrelationID", configuration.correlationID == null ? "" : configuration.correlationID)
                    .post(body)
                    .build();
            try (Response response = new OkHttpClient().newCall(request).execute()) {
                OzLivenessResponseModel verdict = response.isSuccessful()
                        ? OzLivenessResponseModel.fromJsonMap(new com.google.gson.Gson().fromJson(response.body().string(), Map.class))
                        : null;
                if (verdict == null) {
                    failureListener.onFailure(response.isSuccessful() ? "Unreadable liveness verdict." : response.message());
                } else {
                    successListener.onVerdict(verdict);
                }
            }
        } catch (Exception e) {
            failureListener.onFailure(e.getLocalizedMessage());
        }
    }

    public interface Listener {
        void onVerdict(OzLivenessResponseModel verdict);
    }

    public interface ErrorListener {
        void onFailure(String message);
    }
}
