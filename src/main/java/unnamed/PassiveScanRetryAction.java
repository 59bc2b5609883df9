/*
 * Runnable that shows the sub-instruction on the scan's overlay again.
 */
package unnamed;

import com.evnefen.livenessdetection.PassiveLivenessScan;
import com.evnefen.livenessdetection.overlay.OverlayWrapper;

/**
 * Another try: the instruction again.
 */
public final class PassiveScanRetryAction implements Runnable {
    public final PassiveLivenessScan scan;

    public PassiveScanRetryAction(PassiveLivenessScan scan) {
        this.scan = scan;
    }

    /**
     * The cast to the liveness OverlayWrapper throws if the scan holds another overlay type.
     */
    @Override
    public void run() {
        ((OverlayWrapper) scan.overlay).showSubInstruction();
    }
}
