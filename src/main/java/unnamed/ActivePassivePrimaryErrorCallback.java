package unnamed;

import com.evnefen.livenessdetection.ActivePassiveLivenessScan;

/**
 * The active-passive scan, as its phases' listener set holds it.
 */
public final class ActivePassivePrimaryErrorCallback implements ActivePassiveEventListenerSet.PrimaryErrorListener {
    public final ActivePassiveLivenessScan scan;

    public ActivePassivePrimaryErrorCallback(ActivePassiveLivenessScan scan) {
        this.scan = scan;
    }
}
