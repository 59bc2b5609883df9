/*
 * Analytics listener that forwards each event name and bundle unchanged to the delegate's
 * eventListener.
 */
package unnamed;

import android.os.Bundle;

public final class LogEventForwarder implements AnalyticsListener {
    public final DeferredProviderHolder delegate;

    public final void logEvent(String str, Bundle bundle) {
        // The eventListener field is read on every call, so a later change to it on the delegate
        // takes effect immediately.
        this.delegate.eventListener.logEvent(str, bundle);
    }

    public LogEventForwarder(DeferredProviderHolder delegate) {
        this.delegate = delegate;
    }
}
