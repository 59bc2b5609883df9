/*
 * Validates a license key over HTTP when run. It posts the key as JSON to the licensing
 * configuration's validate URL, with the given Authorization header, and reports the outcome to a
 * LicenseManager reached through the callback's listeners. A successful reply is parsed and passed
 * to notifySuccess with its validity flag and message. An unsuccessful reply or an IOException is
 * passed to notifyFailure as a LicensingException.
 */
package unnamed;

import com.evnefen.licensing.EvnefenLicensing;
import com.evnefen.licensing.exceptions.LicensingException;
import com.evnefen.licensing.models.networkingModels.LicenseValidateRequest;
import com.evnefen.licensing.models.networkingModels.LicenseValidateResponse;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class LicenseValidateTask implements Runnable {
    public final LicenseValidationClient callback;
    public final String licenseKey;

    public LicenseValidateTask(LicenseValidationClient callback, String licenseKey, String authorization) {
        this.callback = callback;
        this.licenseKey = licenseKey;
        this.authorization = authorization;
    }

    public final String authorization;

    @Override
    public final void run() {
        LicenseValidationClient callback = this.callback;
        String licenseKey = this.licenseKey;
        String authorization = this.authorization;
        // Fails fast on a null callback before any network work starts.
        Objects.requireNonNull(callback);
        try {
            String validateLicenseURL = EvnefenLicensing.getBuiltInstance().getConfiguration()
                    .getValidateLicenseURL();

            HttpClient client = new HttpClient();
            // The same 60-second limit applies to connecting, reading and writing.
            int timeout_seconds = 60;

            HttpClient.Builder builder = new HttpClient.Builder(client);

            builder.connectTimeout(timeout_seconds, TimeUnit.SECONDS);
            builder.readTimeout(timeout_seconds, TimeUnit.SECONDS);
            builder.writeTimeout(timeout_seconds, TimeUnit.SECONDS);

            // The request below goes through this client, built from the configured builder, not
            // through the first one.
            client = new HttpClient(builder);

            LicenseValidateRequest _request = new LicenseValidateRequest(licenseKey);
            String json = new Gson().toJson(_request);

            HttpBody body = HttpBody.create(BodyType.parse("application/json; charset=utf-8"), json);

            HttpRequest.Builder request_builder = new HttpRequest.Builder();
            request_builder.headers.add("Authorization", authorization);

            request_builder.url(validateLicenseURL);
            request_builder.method("POST", body);


            HttpRequest request = request_builder.build();
            HttpReply response = ((PendingCall) client.newCall(request)).execute();

            if (response.isSuccessful()) {
                LicenseValidateResponse licenseValidateResponse = LicenseValidateResponse.fromJson(
                        response.body.string());
                // With no result listener the parsed reply is dropped. A listener that is not a
                // DelegatingListener throws ClassCastException, which the IOException handler
                // below does not catch.
                if (callback.resultListener != null) {
                    LicenseManager licenseManager = ((DelegatingListener) callback.resultListener).delegate;
                    Objects.requireNonNull(licenseManager);

                    licenseManager.notifySuccess(licenseValidateResponse.isValid(), licenseValidateResponse.getMessage());

                }
            } else {
                // The reply's status message becomes the exception text.
                String data = response.message;
                if (callback.errorListener != null) {

                    LicenseManager licenseManager = ((VoidLicenseCallback) callback.errorListener).manager;
                    Objects.requireNonNull(licenseManager);

                    licenseManager.notifyFailure(new LicensingException(data));
                }
            }
        } catch (IOException ioException) {
            // A network failure reports its localized message the same way as an unsuccessful
            // reply, and only when an error listener is set.
            String localizedMessage = ioException.getLocalizedMessage();
            if (callback.errorListener != null) {
                LicenseManager licenseManager = ((VoidLicenseCallback) callback.errorListener).manager;
                Objects.requireNonNull(licenseManager);

                licenseManager.notifyFailure(new LicensingException(localizedMessage));
            }
        }
    }
}
