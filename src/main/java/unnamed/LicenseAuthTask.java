/*
 * Runnable that sends an authorization request and reports the outcome through the listeners in
 * AuthCallbacks. It reads the URL, username and API key from the licensing configuration and
 * builds a client with 60-second connect, read and write timeouts. It then sends a POST with an
 * empty JSON body and the credentials as headers. A successful reply is parsed by Gson into a map
 * and turned into an AuthResponseModel for the success listener. A failure status or an
 * IOException reaches the error listener as a message.
 */
package unnamed;

import com.evnefen.licensing.EvnefenLicensing;
import com.evnefen.licensing.models.networkingModels.AuthResponseModel;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class LicenseAuthTask implements Runnable {
    public final AuthCallbacks request;

    public LicenseAuthTask(AuthCallbacks request) {
        this.request = request;
    }

    @Override
    public final void run() {
        AuthCallbacks request = this.request;
        // Fails at once with NullPointerException if the task was built without callbacks.
        Objects.requireNonNull(request);
        try {
            // Read the endpoint and credentials from the configuration
            String url = EvnefenLicensing.getBuiltInstance().getConfiguration().getAuthorizationURL();

            String username = EvnefenLicensing.getBuiltInstance().getConfiguration().getLicenseAuthUsername();
            String key = EvnefenLicensing.getBuiltInstance().getConfiguration().getLicenseAuthAPIKey();

            // Create an HTTP client with timeouts
            HttpClient client = new HttpClient();
            HttpClient.Builder builder = new HttpClient.Builder(client);
            builder.connectTimeout(60, TimeUnit.SECONDS);
            builder.readTimeout(60, TimeUnit.SECONDS);
            builder.writeTimeout(60, TimeUnit.SECONDS);

            // The client rebuilt from the builder is the one used below; the first instance only
            // seeds the builder.
            client = new HttpClient(builder);

            HttpBody requestBody = HttpBody.create(BodyType.parse("application/json; charset=utf-8"), "");

            // Create a Request object
            HttpRequest.Builder builder1 = new HttpRequest.Builder();
            builder1.headers.add("Username", username);
            builder1.headers.add("", key);
            builder1.url(url);
            builder1.method("POST", requestBody);
            HttpRequest request2 = builder1.build();

            PendingCall call = (PendingCall) client.newCall(request2);

                // Execute the request and get the response
                HttpReply response = call.execute();

                if (response.isSuccessful()) {

                    String jsonString = response.body.string();
                    // Parse the JSON response into a map
                    Gson parser = new Gson();
                    Type type = new MapTypeToken().getType();
                    Map jsonMap = (Map) parser.fromJson(jsonString, type);

                    AuthResponseModel authResponse = AuthResponseModel.fromJsonMap(jsonMap);

                    AuthCallbacks.SuccessListener callback = request.successListener;
                    // Both listeners are optional; when one is null, that outcome is dropped
                    // without notice.
                    if (callback != null) {
                        callback.onSuccess(authResponse);
                    }

                } else {
                    // Handle the error response here
                    String errorMessage = response.message;

                    AuthCallbacks.ErrorListener errorCallback = request.errorListener;
                    if (errorCallback != null) {
                        errorCallback.onError(errorMessage);
                    }
                }

        } catch (IOException e) {
            // Only IOException is caught here; runtime exceptions, such as a JSON syntax error
            // thrown by Gson, propagate out of run.
            String errorMessage = e.getLocalizedMessage();
            AuthCallbacks.ErrorListener errorCallback = request.errorListener;
            if (errorCallback != null) {
                errorCallback.onError(errorMessage);
            }
        }
    }
}
