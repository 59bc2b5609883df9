package unnamed;

/**
 * Holds the callback that LicenseCheckTask tells whether the device is online before the licence
 * round trip.
 */
public final class LicenseCallbacks {
    public LicenseCallback callback;

    public interface LicenseCallback {
        void onLicenseChecked(boolean online);
    }
}
