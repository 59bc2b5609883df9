/*
 * Runnable that fails a passive liveness scan with a ScanningException.
 */
package unnamed;

import com.evnefen.livenessdetection.PassiveLivenessScan;
import com.evnefen.scanplan.scan.exceptions.ScanningException;

/**
 * The phase's time ran out: the scan fails.
 */
public final class PassiveScanFinishAction implements Runnable {
    public final PassiveLivenessScan scan;

    public PassiveScanFinishAction(PassiveLivenessScan scan) {
        this.scan = scan;
    }

    @Override
    public void run() {
        // Only this message sets it apart from the other failing action, PassiveScanFailureAction.
        scan.fail(new ScanningException("Liveness detection timed out."));
    }
}
