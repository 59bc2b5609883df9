/*
 * Runnable that ends a passive liveness scan with a ScanningException.
 */
package unnamed;

import com.evnefen.livenessdetection.PassiveLivenessScan;
import com.evnefen.scanplan.scan.exceptions.ScanningException;

/**
 * No picture was taken in time: the scan fails.
 */
public final class PassiveScanFailureAction implements Runnable {
    public final PassiveLivenessScan scan;

    public PassiveScanFailureAction(PassiveLivenessScan scan) {
        this.scan = scan;
    }

    @Override
    public void run() {
        // The fixed message is the only detail this failure carries.
        scan.fail(new ScanningException("Liveness detection failed."));
    }
}
