/*
 * Turns error callbacks into licensing failures: each message is wrapped in a LicensingException
 * and passed to the manager's notifyFailure.
 */
package unnamed;

import com.evnefen.licensing.exceptions.LicensingException;

import java.util.Objects;

public final class LicensingErrorListener implements AuthCallbacks.ErrorListener {

    public final LicenseManager callback;

    public LicensingErrorListener(LicenseManager manager) {
        callback = manager;
    }

    @Override
    public final void onError(String errorMessage) {
        LicenseManager manager = callback;
        // Throws NullPointerException before any exception is built when no manager was given.
        Objects.requireNonNull(manager);
        manager.notifyFailure(new LicensingException(errorMessage));
    }
}
