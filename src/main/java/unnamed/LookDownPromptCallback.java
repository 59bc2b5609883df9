/*
 * Prompt listener that, when fired, passes the LookDown action's focus text to the overlay's g()
 * and then advances the look-down scan phase.
 */
package unnamed;

import com.evnefen.livenessdetection.enums.ActivePassiveLivenessDetectionAction;
import com.evnefen.livenessdetection.overlay.OverlayWrapper;

public final class LookDownPromptCallback implements FaceFrameAnalyzer.PromptListener
{
    public final LookDownScanPhase presenter;

    public LookDownPromptCallback(LookDownScanPhase p)
    {
        this.presenter = p;
    }

    @Override
    public final void onPrompt()
    {
        LookDownScanPhase instance = this.presenter;
        ((OverlayWrapper) instance.overlay).g(ActivePassiveLivenessDetectionAction.LookDown.getFocusText());
        // Advancing comes only after the overlay text has been set.
        instance.advance();
    }
}
