package unnamed;

import com.evnefen.livenessdetection.r0;

public final class SessionHolderCallback implements ActivePassiveEventListenerSet.Listener {
    public final r0 holder;

    public SessionHolderCallback(r0 scan) {
        super();
        this.holder = scan;
    }
}
