/*
 * Reacts to a left head tilt by showing the TiltHeadLeft focus text on the phase's overlay, then
 * advancing the phase.
 */
package unnamed;

import com.evnefen.livenessdetection.enums.ActivePassiveLivenessDetectionAction;
import com.evnefen.livenessdetection.overlay.OverlayWrapper;

public final class TiltHeadLeftListener
        implements LivenessProcessor.Listener {
    public final TiltHeadLeftScanPhase presenter;

    public TiltHeadLeftListener(TiltHeadLeftScanPhase tiltHeadLeftScanPhase) {
        this.presenter = tiltHeadLeftScanPhase;
    }

    @Override
    public final void onTiltHeadLeft() {
        // The phase's overlay must be an OverlayWrapper, or the cast on the next line throws
        // ClassCastException.
        TiltHeadLeftScanPhase tiltHeadLeftScanPhase = presenter;
        ((OverlayWrapper) tiltHeadLeftScanPhase.overlay).showFocusText(ActivePassiveLivenessDetectionAction.TiltHeadLeft.getFocusText());
        // Called after the focus text is set, so the text is already in place when proceed runs.
        tiltHeadLeftScanPhase.proceed();
    }
}
