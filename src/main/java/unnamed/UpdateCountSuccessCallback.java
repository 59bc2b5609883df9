/*
 * Logs at info level, with the manager's product name, whether the server's answer reports
 * success.
 */
package unnamed;

import android.util.Log;

import com.evnefen.licensing.models.networkingModels.LicenseUpdateCountResponseModel;

/**
 * The licence server's answer to a usage count, for the log.
 */
public final class UpdateCountSuccessCallback implements UpdateCountClient.SuccessCallback {
    public final LicenseManager manager;

    public UpdateCountSuccessCallback(LicenseManager manager) {
        this.manager = manager;
    }

    @Override
    public void onCounted(LicenseUpdateCountResponseModel response) {
        // A null response logs false instead of throwing.
        Log.i("EvnefenLicensing", manager.productName + " usage counted: " + (response != null && response.isSuccessful()));
    }
}
