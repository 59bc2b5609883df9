/*
 * Turns a licensing failure into a failed identity scan. The licensing exception's localized
 * message becomes a new IdentityException, which is passed to the activity's failScan.
 */
package unnamed;

import com.evnefen.identity.camera.IdentityScanningActivity;
import com.evnefen.identity.exceptions.IdentityException;
import com.evnefen.licensing.EvnefenLicensing;
import com.evnefen.licensing.exceptions.LicensingException;

import java.util.Objects;

public final class LicenseFailureHandler implements EvnefenLicensing.onFailureListener {

    public final IdentityScanningActivity activity;

    public LicenseFailureHandler(IdentityScanningActivity identityScanningActivity) {
        this.activity = identityScanningActivity;
    }

    @Override
    public final void onFailure(LicensingException licensingException) {
        IdentityScanningActivity identityScanningActivity = this.activity;
        // If the handler was built with a null activity, this throws NullPointerException before
        // failScan is reached.
        Objects.requireNonNull(identityScanningActivity);
        identityScanningActivity.failScan(new IdentityException(licensingException.getLocalizedMessage()));
    }
}
