/*
 * Posts a credentials request over OkHttp and reports the result to an AuthRequestCallback. When
 * response.f() is true, Gson parses the body into a Map, OzAuthResponseModel.fromJsonMap turns
 * that map into a model, and the model goes to the success listener. Otherwise, or if any step
 * throws, onFailure gets a message string.
 */
package unnamed;

import com.evnefen.environment.EvnefenEnvironment;
import com.evnefen.livenessdetection.models.networkingModels.OzAuthResponseModel;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class AuthRequestClient implements EvnefenEnvironment.b {
    public final AuthRequestCallback listener;

    public AuthRequestClient(AuthRequestCallback listener) {
        this.listener = listener;
    }

    @Override
    public final void a(AuthCredentials authCredentials) {
        AuthRequestCallback listener = this.listener;
        // A null listener fails here, before the try block, so the NullPointerException reaches
        // the caller rather than onFailure.
        Objects.requireNonNull(listener);
        try {
            String url = authCredentials.url;
            OkHttpClient defaultClient = new OkHttpClient();
            // The builder starts from a default client, and the three calls below each apply 60
            // seconds to it before the final client is built.
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder(defaultClient);
            TimeUnit unit = TimeUnit.SECONDS;
            clientBuilder.a(60L, unit);
            clientBuilder.b(60L, unit);
            clientBuilder.c(60L, unit);
            OkHttpClient client = new OkHttpClient(clientBuilder);
            // The request body is empty JSON text; the username and password are sent only as
            // headers.
            RequestBody requestBody = RequestBody.create(MediaType.b("application/json; charset=utf-8"), "");
            Request.Builder requestBuilder = new Request.Builder();
            String username = authCredentials.username;
            requestBuilder.headers.a("Username", username);
            String password = authCredentials.password;
            requestBuilder.headers.a("", password);
            requestBuilder.f(url);
            requestBuilder.method("POST", requestBody);
            Response response = ((RealCall) client.newCall(requestBuilder.build())).a();
            if (response.f()) {
                String responseBody = response.body.string();
                Type type = new ResponseMapType().type;
                OzAuthResponseModel ozAuthResponseModel = OzAuthResponseModel.fromJsonMap(
                        (Map) new Gson().fromJson(responseBody, type));
                // The success listener is optional; when it is null the parsed model is discarded
                // and no callback runs.
                AuthRequestCallback.SuccessListener successListener = listener.successListener;
                if (successListener != null) {
                    successListener.onSuccess(ozAuthResponseModel);
                }
            } else {
                listener.onFailure(response.message);
            }
        } catch (Exception e) {
            listener.onFailure(e.getLocalizedMessage());
        }
    }
}
