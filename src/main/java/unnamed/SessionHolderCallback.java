/*
 * Listener in the active/passive event set that keeps the ActivePassiveLivenessScan it was built
 * with.
 */
package unnamed;

import com.evnefen.livenessdetection.ActivePassiveLivenessScan;

public final class SessionHolderCallback implements ActivePassiveEventListenerSet.Listener {
    public final ActivePassiveLivenessScan holder;

    public SessionHolderCallback(ActivePassiveLivenessScan scan) {
        super();
        this.holder = scan;
    }
}
