package unnamed;

import com.evnefen.livenessdetection.ActivePassiveLivenessScan;

/**
 * The active-passive scan, as its phases' listener set holds it.
 */
public final class ActivePassiveCallbackE implements ActivePassiveEventListenerSet.SecondaryInstructionListener {
    public final ActivePassiveLivenessScan scan;

    public ActivePassiveCallbackE(ActivePassiveLivenessScan scan) {
        this.scan = scan;
    }
}
