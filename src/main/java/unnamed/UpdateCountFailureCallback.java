package unnamed;

import android.util.Log;

/**
 * A usage count that could not be posted, for the log.
 */
public final class UpdateCountFailureCallback implements UpdateCountClient.FailureCallback {
    public final LicenseManager manager;

    public UpdateCountFailureCallback(LicenseManager manager) {
        this.manager = manager;
    }

    @Override
    public void onFailure(String message) {
        Log.w("EvnefenLicensing", manager.productName + " usage not counted: " + message);
    }
}
