package unnamed;

import com.evnefen.licensing.EvnefenLicensing;

/**
 * Ties a LicenseManager's failure to the EvnefenLicensing that started it.
 */
public final class LicensingFailureHandler implements LicenseManager.FailureCallback {
    public final EvnefenLicensing licensing;

    public LicensingFailureHandler(EvnefenLicensing licensing) {
        this.licensing = licensing;
    }
}
