package unnamed;

import com.evnefen.livenessdetection.ActivePassiveLivenessScan;

/**
 * The active-passive scan, as its phases' listener set holds it.
 */
public final class ActivePassiveCallbackC implements ActivePassiveEventListenerSet.PrimaryInstructionListener {
    public final ActivePassiveLivenessScan scan;

    public ActivePassiveCallbackC(ActivePassiveLivenessScan scan) {
        this.scan = scan;
    }
}
