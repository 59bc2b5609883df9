/*
 * Exposes only the values of an iterator over map entries. hasNext and remove go straight to the
 * wrapped iterator, while next unwraps each entry's value.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public abstract class MapValuesIterator implements Iterator {
    public final Iterator entries;

    public MapValuesIterator(Iterator entries) {
        // A null iterator fails here, at construction, not on first use.
        this.entries = Objects.requireNonNull(entries);
    }

    @Override
    public final boolean hasNext() {
        return entries.hasNext();
    }

    @Override
    public final Object next() {
        return ((Map.Entry<?, ?>) entries.next()).getValue();
    }

    @Override
    public final void remove() {
        entries.remove();
    }
}
