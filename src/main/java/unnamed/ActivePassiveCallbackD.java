package unnamed;

import com.evnefen.livenessdetection.ActivePassiveLivenessScan;

/**
 * The active-passive scan, as its phases' listener set holds it.
 */
public final class ActivePassiveCallbackD implements ActivePassiveEventListenerSet.SecondaryErrorListener {
    public final ActivePassiveLivenessScan scan;

    public ActivePassiveCallbackD(ActivePassiveLivenessScan scan) {
        this.scan = scan;
    }
}
