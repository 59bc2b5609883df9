package unnamed;

import com.evnefen.livenessdetection.ActivePassiveLivenessScan;

/**
 * The active-passive scan, as its phases' listener set holds it.
 */
public final class ActivePassiveSecondaryErrorCallback implements ActivePassiveEventListenerSet.SecondaryErrorListener {
    public final ActivePassiveLivenessScan scan;

    public ActivePassiveSecondaryErrorCallback(ActivePassiveLivenessScan scan) {
        this.scan = scan;
    }
}
