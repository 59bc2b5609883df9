/*
 * Turns a scanner's ScanningException into an IdentityException that carries the same localized
 * message, then hands it to the scanning activity's failScan.
 */
package unnamed;

import com.evnefen.identity.camera.IdentityScanningActivity;
import com.evnefen.identity.exceptions.IdentityException;
import com.evnefen.scanplan.scan.exceptions.ScanningException;

/**
 * A scanner's error fails the ID scan.
 */
public final class ScanFailureCallback implements BaseScanner.ErrorCallback {
    public final IdentityScanningActivity activity;

    public ScanFailureCallback(IdentityScanningActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(ScanningException exception) {
        // Only the message carries over; the original exception and its stack trace are not
        // attached.
        activity.failScan(new IdentityException(exception.getLocalizedMessage()));
    }
}
