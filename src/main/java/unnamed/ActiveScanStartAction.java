package unnamed;

import com.evnefen.livenessdetection.ActiveLivenessScan;

/**
 * The phase has started: frames now move it on.
 */
public final class ActiveScanStartAction implements Runnable {
    public final ActiveLivenessScan scan;

    public ActiveScanStartAction(ActiveLivenessScan scan) {
        this.scan = scan;
    }

    @Override
    public void run() {
        scan.callbacks.phaseRunning = true;
    }
}
