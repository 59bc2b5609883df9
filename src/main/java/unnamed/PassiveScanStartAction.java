package unnamed;

import com.evnefen.livenessdetection.PassiveLivenessScan;

/**
 * The phase has started: frames now move it on.
 */
public final class PassiveScanStartAction implements Runnable {
    public final PassiveLivenessScan scan;

    public PassiveScanStartAction(PassiveLivenessScan scan) {
        this.scan = scan;
    }

    @Override
    public void run() {
        scan.callbacks.phaseRunning = true;
    }
}
