/*
 * Holds one ActiveLivenessScan2 and, when run, resets that scan's overlay, which must be an
 * OverlayWrapper or the cast throws.
 */
package unnamed;

import com.evnefen.livenessdetection.ActiveLivenessScan2;
import com.evnefen.livenessdetection.overlay.OverlayWrapper;

/**
 * The scan failed: the overlay starts over.
 */
public final class SecondaryPhaseCallback implements Runnable {
    public final ActiveLivenessScan2 scan;

    public SecondaryPhaseCallback(ActiveLivenessScan2 scan) {
        this.scan = scan;
    }

    @Override
    public void run() {
        ((OverlayWrapper) scan.overlay).reset();
    }
}
