package unnamed;

import com.evnefen.livenessdetection.ActiveLivenessScan2;

/**
 * The active scan, as its phases' listener set holds it.
 */
public final class ActionCallbackB implements EventListenerSet.Callback {
    public final ActiveLivenessScan2 scan;

    public ActionCallbackB(ActiveLivenessScan2 scan) {
        this.scan = scan;
    }
}
