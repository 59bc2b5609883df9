package unnamed;

import com.evnefen.livenessdetection.ActiveLivenessScan;

/**
 * The phase has its picture: frames no longer move it on.
 */
public final class ActiveScanSuccessAction implements Runnable {
    public final ActiveLivenessScan scan;

    public ActiveScanSuccessAction(ActiveLivenessScan scan) {
        this.scan = scan;
    }

    @Override
    public void run() {
        scan.callbacks.phaseRunning = false;
    }
}
