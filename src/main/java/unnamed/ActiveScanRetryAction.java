/*
 * A Runnable bound to one active scan that shows the overlay's sub-instruction again.
 */
package unnamed;

import com.evnefen.livenessdetection.ActiveLivenessScan;
import com.evnefen.livenessdetection.overlay.OverlayWrapper;

/**
 * Another try: the instruction again.
 */
public final class ActiveScanRetryAction implements Runnable {
    public final ActiveLivenessScan scan;

    public ActiveScanRetryAction(ActiveLivenessScan scan) {
        this.scan = scan;
    }

    /**
     * The overlay is cast to OverlayWrapper, so a scan whose overlay is another type throws
     * ClassCastException.
     */
    @Override
    public void run() {
        ((OverlayWrapper) scan.overlay).showSubInstruction();
    }
}
