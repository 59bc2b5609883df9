package unnamed;

import com.evnefen.livenessdetection.ActiveLivenessScan;

/**
 * The scan is given up: the camera's frames stop.
 */
public final class ActiveScanCancelAction implements Runnable {
    public final ActiveLivenessScan scan;

    public ActiveScanCancelAction(ActiveLivenessScan scan) {
        this.scan = scan;
    }

    @Override
    public void run() {
        scan.stop();
    }
}
