/*
 * License checker callback that only keeps a reference to the LicenseManager given at
 * construction.
 */
package unnamed;

public final class DelegatingListener implements LicenseChecker.Callback {
    public final LicenseManager delegate;

    public DelegatingListener(LicenseManager delegate) {
        this.delegate = delegate;
    }
}
