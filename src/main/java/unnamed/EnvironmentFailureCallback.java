/*
 * Passes an environment loading failure on to the identity scanning activity: the error's
 * localized message is wrapped in an IdentityException and given to failScan.
 */
package unnamed;

import com.evnefen.environment.EvnefenEnvironment;
import com.evnefen.environment.exceptions.EnvironmentException;
import com.evnefen.identity.camera.IdentityScanningActivity;
import com.evnefen.identity.exceptions.IdentityException;

/**
 * Environment data that can't be had fails the scan.
 */
public final class EnvironmentFailureCallback implements EvnefenEnvironment.OnFailureListener {
    public final IdentityScanningActivity activity;

    public EnvironmentFailureCallback(IdentityScanningActivity activity) {
        this.activity = activity;
    }

    /**
     * Only the message carries over. The original exception's type and stack trace are dropped.
     */
    @Override
    public void onFailure(EnvironmentException exception) {
        activity.failScan(new IdentityException(exception.getLocalizedMessage()));
    }
}
