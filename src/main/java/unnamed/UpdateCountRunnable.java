/*
 * Sends one usage count synchronously on the calling thread. The request is serialized to JSON
 * with Gson and posted with a new OkHttpClient. A successful HTTP status goes to successCallback;
 * a failing status or any exception goes to failureCallback.
 */
package unnamed;

import com.evnefen.licensing.EvnefenLicensing;
import com.evnefen.licensing.models.networkingModels.LicenseUpdateCountRequestModel;
import com.evnefen.licensing.models.networkingModels.LicenseUpdateCountResponseModel;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts one licence usage to the licence's update-count address, with the authorization token.
 */
public final class UpdateCountRunnable implements Runnable {
    public final UpdateCountClient client;
    public final LicenseUpdateCountRequestModel request;
    /**
     * Sent unchanged as the Authorization header value, so it must already include any scheme
     * prefix.
     */
    public final String authToken;

    public UpdateCountRunnable(UpdateCountClient client, LicenseUpdateCountRequestModel request, String authToken) {
        this.client = client;
        this.request = request;
        this.authToken = authToken;
    }

    @Override
    public void run() {
        try {
            Request post = new Request.Builder()
                    .url(EvnefenLicensing.getBuiltInstance().getConfiguration().getUpdateCountURL())
                    .header("Authorization", authToken)
                    .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new com.google.gson.Gson().toJson(request)))
                    .build();
            // The try-with-resources closes the response, and with it the body, on every path.
            try (Response response = new OkHttpClient().newCall(post).execute()) {
                if (response.isSuccessful()) {
                    // An exception while reading or parsing the body, or one thrown inside
                    // successCallback, reaches the catch below and is reported as a failure.
                    client.successCallback.onCounted(LicenseUpdateCountResponseModel.fromJson(response.body().string()));
                } else {
                    // Only the HTTP status message is passed on; the response body is not read.
                    client.failureCallback.onFailure(response.message());
                }
            }
        } catch (Exception e) {
            client.failureCallback.onFailure(e.getLocalizedMessage());
        }
    }
}
