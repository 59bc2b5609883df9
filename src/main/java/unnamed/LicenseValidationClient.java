package unnamed;

/**
 * The listeners of one licence validation call.
 */
public final class LicenseValidationClient {
    public LicenseChecker.Callback resultListener;
    public ErrorListener errorListener;

    public interface ErrorListener {
    }
}
