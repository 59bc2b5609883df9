/*
 * A Runnable bound at construction to one active scan; running it fails that scan with a
 * ScanningException.
 */
package unnamed;

import com.evnefen.livenessdetection.ActiveLivenessScan;
import com.evnefen.scanplan.scan.exceptions.ScanningException;

/**
 * No picture was taken in time: the scan fails.
 */
public final class ActiveScanFailureAction implements Runnable {
    public final ActiveLivenessScan scan;

    public ActiveScanFailureAction(ActiveLivenessScan scan) {
        this.scan = scan;
    }

    @Override
    public void run() {
        // Its message differs from the timeout action's, so the two endings can be told apart.
        scan.fail(new ScanningException("Liveness detection failed."));
    }
}
