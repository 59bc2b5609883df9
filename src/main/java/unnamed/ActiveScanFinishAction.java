/*
 * A Runnable bound at construction to one active scan; running it fails that scan with a
 * ScanningException.
 */
package unnamed;

import com.evnefen.livenessdetection.ActiveLivenessScan;
import com.evnefen.scanplan.scan.exceptions.ScanningException;

/**
 * The phase's time ran out: the scan fails.
 */
public final class ActiveScanFinishAction implements Runnable {
    public final ActiveLivenessScan scan;

    public ActiveScanFinishAction(ActiveLivenessScan scan) {
        this.scan = scan;
    }

    @Override
    public void run() {
        // Its message differs from the plain failure action's, so a timeout can be told apart.
        scan.fail(new ScanningException("Liveness detection timed out."));
    }
}
