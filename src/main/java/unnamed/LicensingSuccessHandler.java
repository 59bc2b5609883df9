package unnamed;

import com.evnefen.licensing.EvnefenLicensing;

/**
 * Ties a LicenseManager's success to the EvnefenLicensing that started it.
 */
public final class LicensingSuccessHandler implements LicenseManager.SuccessCallback {
    public final EvnefenLicensing licensing;

    public LicensingSuccessHandler(EvnefenLicensing licensing) {
        this.licensing = licensing;
    }
}
