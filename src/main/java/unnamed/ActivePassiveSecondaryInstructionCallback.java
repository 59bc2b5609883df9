package unnamed;

import com.evnefen.livenessdetection.ActivePassiveLivenessScan;

/**
 * The active-passive scan, as its phases' listener set holds it.
 */
public final class ActivePassiveSecondaryInstructionCallback implements ActivePassiveEventListenerSet.SecondaryInstructionListener {
    public final ActivePassiveLivenessScan scan;

    public ActivePassiveSecondaryInstructionCallback(ActivePassiveLivenessScan scan) {
        this.scan = scan;
    }
}
