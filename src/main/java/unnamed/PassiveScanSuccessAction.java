package unnamed;

import com.evnefen.livenessdetection.PassiveLivenessScan;

/**
 * The phase has its picture: frames no longer move it on.
 */
public final class PassiveScanSuccessAction implements Runnable {
    public final PassiveLivenessScan scan;

    public PassiveScanSuccessAction(PassiveLivenessScan scan) {
        this.scan = scan;
    }

    @Override
    public void run() {
        scan.callbacks.phaseRunning = false;
    }
}
