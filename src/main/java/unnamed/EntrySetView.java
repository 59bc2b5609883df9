/*
 * Exposes a SmallSortedMap as a mutable set of Map.Entry objects. Each set operation becomes get,
 * put, remove, clear or size on the backing map, so changes made through the view or the map are
 * seen by both. Iteration is handed to an EntrySetIterator over the same map.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public final class EntrySetView extends AbstractSet {
    public final SmallSortedMap backingMap;

    public EntrySetView(SmallSortedMap backingMap) {
        this.backingMap = backingMap;
    }

    @Override
    public final boolean add(Object obj) {
        // Arguments that are not Map.Entry fail with ClassCastException, and keys that are not
        // Comparable fail on the put below.
        Map.Entry entry = (Map.Entry) obj;
        if (!this.contains(entry)) {
            this.backingMap.put((Comparable) entry.getKey(), entry.getValue());
            return true;
        }
        return false;
    }

    @Override
    public final void clear() {
        this.backingMap.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        Object value, key;
        Map.Entry entry = (Map.Entry) obj;
        // Reference equality is checked first so that two nulls match; equals is only called on a
        // non-null stored value.
        if ((value = this.backingMap.get(entry.getKey())) == (key = entry.getValue())) {
            return true;
        }

        return value != null && value.equals(key);
    }

    @Override
    public final Iterator<Map.Entry> iterator() {
        return new EntrySetIterator(this.backingMap);
    }

    @Override
    public final boolean remove(Object obj) {
        Map.Entry entry = (Map.Entry) obj;
        // Removes the key only when it currently maps to an equal value, so an entry with a stale
        // value leaves the map unchanged.
        if (this.contains(entry)) {
            this.backingMap.remove(entry.getKey());
            return true;
        }
        return false;
    }

    @Override
    public final int size() {
        return this.backingMap.size();
    }
}
