package unnamed;

import com.evnefen.livenessdetection.ActiveLivenessScan2;

/**
 * The scan passed: the frames it captured are let go.
 */
public final class PrimaryPhaseCallback implements Runnable {
    public final ActiveLivenessScan2 scan;

    public PrimaryPhaseCallback(ActiveLivenessScan2 scan) {
        this.scan = scan;
    }

    @Override
    public void run() {
        scan.progressTracker.clear();
    }
}
