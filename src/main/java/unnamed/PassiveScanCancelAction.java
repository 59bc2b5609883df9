package unnamed;

import com.evnefen.livenessdetection.PassiveLivenessScan;

/**
 * The scan is given up: the camera's frames stop.
 */
public final class PassiveScanCancelAction implements Runnable {
    public final PassiveLivenessScan scan;

    public PassiveScanCancelAction(PassiveLivenessScan scan) {
        this.scan = scan;
    }

    @Override
    public void run() {
        scan.stop();
    }
}
