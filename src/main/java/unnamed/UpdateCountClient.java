/*
 * Carries the two callbacks that UpdateCountRunnable reports to: success receives the parsed
 * response, failure a message. Set both before the runnable runs.
 */
package unnamed;

import com.evnefen.licensing.models.networkingModels.LicenseUpdateCountResponseModel;

/**
 * Who hears how a licence usage count went.
 */
public final class UpdateCountClient {
    public SuccessCallback successCallback;
    public FailureCallback failureCallback;

    public interface SuccessCallback {
        void onCounted(LicenseUpdateCountResponseModel response);
    }

    public interface FailureCallback {
        void onFailure(String message);
    }
}
