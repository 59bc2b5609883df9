package unnamed;

import android.content.Context;

import com.evnefen.environment.EvnefenEnvironment;
import com.evnefen.livenessdetection.EvnefenLivenessDetection;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Authorizes a liveness session, off the main thread: loads the environment data, then asks its
 * authorization address for a token with the environment's user name and API key (the API key's
 * header name is one of the SDK's hidden strings, as in the other authorization requests).
 */
public final class ProcessorSetup {
    public SuccessListener successListener;
    public FailureListener failureListener;

    public void start(Context context) {
        new Thread(() -> EvnefenEnvironment.getInstance(context)
                .addOnSuccessListener(this::authorize)
                .addOnFailureListener(e -> failureListener.onFailure(e.getLocalizedMessage()))
                .getEnvironmentData(EvnefenLivenessDetection.getBuiltInstance().getConfiguration().environmentKey)).start();
    }

    @SuppressWarnings("unchecked")
    public void authorize(EnvironmentModel environment) {
        try {
            Request request = new Request.Builder()
                    .url(environment.authorizationUrl)
                    .header("Username", environment.licenseAuthUsername)
                    .header("", environment.licenseAuthApiKey)
                    .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), ""))
                    .build();
            try (Response response = new OkHttpClient().newCall(request).execute()) {
                if (!response.isSuccessful()) {
                    failureListener.onFailure(response.message());
                    return;
                }
                Map<String, Object> body = new com.google.gson.Gson().fromJson(response.body().string(), Map.class);
                successListener.onAuthorized(String.valueOf(body.get("AuthToken")));
            }
        } catch (Exception e) {
            failureListener.onFailure(e.getLocalizedMessage());
        }
    }

    public interface SuccessListener {
        void onAuthorized(String token);
    }

    public interface FailureListener {
        void onFailure(String message);
    }
}
