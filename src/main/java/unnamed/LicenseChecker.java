package unnamed;

/**
 * Receives the licence server's verdict on a licence key.
 */
public interface LicenseChecker {

    interface Callback {
    }
}
