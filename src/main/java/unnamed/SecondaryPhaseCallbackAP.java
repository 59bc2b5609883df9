/*
 * Holds one ActivePassiveLivenessScan and, when run, calls reset on its overlay directly, with no
 * cast needed.
 */
package unnamed;

import com.evnefen.livenessdetection.ActivePassiveLivenessScan;

/**
 * The scan failed: the overlay starts over.
 */
public final class SecondaryPhaseCallbackAP implements Runnable {
    public final ActivePassiveLivenessScan scan;

    public SecondaryPhaseCallbackAP(ActivePassiveLivenessScan scan) {
        this.scan = scan;
    }

    @Override
    public void run() {
        scan.overlay.reset();
    }
}
