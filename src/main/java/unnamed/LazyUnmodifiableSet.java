/*
 * Provider that, on the first get, collects one value from each stored provider into a set, then
 * returns an unmodifiable view of that set on every call. The providers are copied into a
 * concurrent set at construction and dropped after resolution, so later calls only read the
 * resolved set.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class LazyUnmodifiableSet<T> implements Provider {
    public volatile Set<T> resolved = null;
    public volatile Set<Provider<T>> suppliers;

    public LazyUnmodifiableSet(Collection<Provider<T>> sipplersParm) {
        this.suppliers = Collections.newSetFromMap(new ConcurrentHashMap());
        suppliers.addAll(sipplersParm);
    }

    @Override
    public Object get() {
        // The volatile field lets calls after resolution skip the lock; the second check inside
        // the lock stops two threads from resolving twice.
        if (this.resolved == null) {
            synchronized(this) {
                if (this.resolved == null) {

                    this.resolved = Collections.<T>newSetFromMap(new ConcurrentHashMap());

                    synchronized(this) {
                        for(Provider<T> provider: this.suppliers) {
                            // Values go into a set, so equal values from different providers end
                            // up as one element.
                            resolved.add(provider.get());
                        }
                        this.suppliers = null;
                    }
                }
            }
        }
        return Collections.unmodifiableSet(this.resolved);
    }
}
