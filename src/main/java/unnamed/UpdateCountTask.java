/*
 * Runs once authentication succeeds. It builds an UpdateCountClient whose success and failure
 * callbacks both wrap the stored LicenseManager. It then starts a new thread that runs
 * UpdateCountRunnable with that client, the stored request model and the response's auth token.
 * onSuccess returns without waiting for the thread.
 */
package unnamed;

import com.evnefen.licensing.models.networkingModels.AuthResponseModel;
import com.evnefen.licensing.models.networkingModels.LicenseUpdateCountRequestModel;

import java.util.Objects;

public final class UpdateCountTask implements AuthCallbacks.SuccessListener {
    public final LicenseManager presenter;
    public final LicenseUpdateCountRequestModel requestModel;

    public UpdateCountTask(final LicenseManager presenter, final LicenseUpdateCountRequestModel requestModel) {
        this.presenter = presenter;
        this.requestModel = requestModel;
    }

    @Override public final void onSuccess(final AuthResponseModel authResponseModel) {
        final LicenseManager licenseManager = presenter;
        final LicenseUpdateCountRequestModel requestModel = this.requestModel;
        // A null presenter fails here with NullPointerException, before any client or thread is
        // created.
        Objects.requireNonNull(licenseManager);
        UpdateCountClient updateCountCallbacksHandler = new UpdateCountClient();
        updateCountCallbacksHandler.successCallback = new UpdateCountSuccessCallback(licenseManager);
        updateCountCallbacksHandler.failureCallback = new UpdateCountFailureCallback(licenseManager);
        final String authToken = authResponseModel.getAuthToken();
        new Thread(new UpdateCountRunnable(updateCountCallbacksHandler, requestModel, authToken)).start();
    }
}
