/*
 * Iterates over the values behind an iterator of Map.Entry objects. hasNext and remove go straight
 * to the delegate, while next unwraps each entry's value.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public abstract class DelegatingValueIterator implements Iterator {
    public final Iterator delegate;

    public DelegatingValueIterator(Iterator iterator) {
        // A null iterator fails at construction instead of on first use.
        Objects.requireNonNull(iterator);
        delegate = iterator;
    }

    @Override
    public final boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public final Object next() {
        // Each element from the delegate must be a Map.Entry, or the cast throws.
        return ((Map.Entry)delegate.next()).getValue();
    }

    @Override
    public final void remove() {
        delegate.remove();
    }
}
