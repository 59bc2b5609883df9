package unnamed;

/**
 * Hands a failed licence validation call back to its LicenseManager.
 */
public final class VoidLicenseCallback implements LicenseValidationClient.ErrorListener {
    public final LicenseManager manager;

    public VoidLicenseCallback(LicenseManager manager) {
        this.manager = manager;
    }
}
