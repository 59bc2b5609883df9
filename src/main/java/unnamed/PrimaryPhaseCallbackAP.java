package unnamed;

import com.evnefen.livenessdetection.ActivePassiveLivenessScan;

/**
 * The scan passed: the frames it captured are let go.
 */
public final class PrimaryPhaseCallbackAP implements Runnable {
    public final ActivePassiveLivenessScan scan;

    public PrimaryPhaseCallbackAP(ActivePassiveLivenessScan scan) {
        this.scan = scan;
    }

    @Override
    public void run() {
        scan.progressTracker.clear();
    }
}
