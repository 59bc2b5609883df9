/*
 * Holds a deferred AnalyticsBridge source together with volatile handler and logger slots that
 * start as default implementations. The constructor registers a ProviderReadyCallback on the
 * source, which receives this holder.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class DeferredProviderHolder {
    public final DeferredSource<AnalyticsBridge> provider;
    /**
     * These fields are volatile so that a replacement written by another thread is seen by readers
     * without locking.
     */
    public volatile ResultListener2 currentHandler;
    public final List<ResultData> listeners;
    public volatile EventLogger defaultListener;

    public DeferredProviderHolder(DeferredSource<AnalyticsBridge> immediateProvider) {
        ResultListener2 initialDelegate = new DefaultResultListener();
        EventLogger initialDelegate2 = new DefaultEventLogger();
        this.provider = immediateProvider;
        this.currentHandler = initialDelegate;
        this.listeners = new ArrayList<>();
        this.defaultListener = initialDelegate2;
        // Registration is the last step, so a callback that fires right away already sees every
        // field set. The cast throws ClassCastException if the source is not a PendingProvider.
        ProviderReadyCallback callback = new ProviderReadyCallback(this);
        ((PendingProvider) immediateProvider).whenAvailable(callback);
    }
}
