/*
 * Holds a concurrent set of ContextAttacher listeners and a volatile application context, so
 * threads reading the context see the latest write.
 */
package unnamed;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ContextListenerRegistry {
    public final Set<ContextAttacher> listeners = new CopyOnWriteArraySet<>();
    public volatile Context appContext;
}
