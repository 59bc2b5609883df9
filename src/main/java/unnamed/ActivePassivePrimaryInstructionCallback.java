package unnamed;

import com.evnefen.livenessdetection.ActivePassiveLivenessScan;

/**
 * The active-passive scan, as its phases' listener set holds it.
 */
public final class ActivePassivePrimaryInstructionCallback implements ActivePassiveEventListenerSet.PrimaryInstructionListener {
    public final ActivePassiveLivenessScan scan;

    public ActivePassivePrimaryInstructionCallback(ActivePassiveLivenessScan scan) {
        this.scan = scan;
    }
}
