/*
 * Liveness callback that, when an action fires, shows the blink focus text on its scan phase's
 * overlay and then completes that phase.
 */
package unnamed;

import com.evnefen.livenessdetection.enums.ActivePassiveLivenessDetectionAction;
import com.evnefen.livenessdetection.overlay.OverlayWrapper;

public final class BlinkFocusListener implements LivenessProcessor.Callback {

    public final BlinkScanPhase phase;

    public BlinkFocusListener(BlinkScanPhase phase) {

        this.phase = phase;
    }

    @Override
    public final void onAction() {

        // The overlay is cast to OverlayWrapper, so a phase whose overlay is another type throws
        // ClassCastException before complete runs.
        BlinkScanPhase blinkScanPhase = phase;
        ((OverlayWrapper) blinkScanPhase.overlay).showText(ActivePassiveLivenessDetectionAction.Blink.getFocusText());
        blinkScanPhase.complete();
    }
}
