/*
 * Live view of the values stored under one key of a multimap, backed by the collection that the
 * multimap's field c maps to that key. Each change goes to the delegate and is reported to the
 * multimap through zzap's static methods. multimap.c is kept in step: the key is put back when its
 * collection goes from empty to non-empty, and removed when the collection becomes empty. A view
 * may be nested in an ancestor view; map updates and refreshes are then routed to the root, and a
 * change of the ancestor's delegate is detected as concurrent modification.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_face.zzap;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Objects;

import javax.annotation.CheckForNull;

public class WrappedCollection extends AbstractCollection {
    public Collection delegate;
    public final Object key;
    @CheckForNull
    public final Collection ancestorDelegate;
    @CheckForNull
    public final WrappedCollection ancestor;
    public final zzap multimap;

    public WrappedCollection(zzap multimap, Object key, Collection delegate, @CheckForNull WrappedCollection ancestor) {
        this.multimap = multimap;
        this.key = key;
        this.delegate = delegate;
        this.ancestor = ancestor;
        // The ancestor's delegate is captured here, so that refreshIfEmpty can notice when the
        // ancestor has switched to another collection.
        ancestorDelegate = (ancestor == null) ? null : ancestor.delegate;
    }

    @Override
    public final boolean add(Object value) {
        // Refresh first, so that a view whose collection was replaced in multimap.c adds to the
        // current one.
        refreshIfEmpty();
        // Only a change from empty to non-empty calls addToMap, so an add to a collection that
        // already has elements leaves multimap.c alone.
        boolean wasEmpty = delegate.isEmpty();
        boolean changed = delegate.add(value);
        if (changed) {
            zzap.f(multimap);
            if (wasEmpty) {
                addToMap();
            }
        }
        return changed;
    }

    @Override
    public final boolean addAll(Collection collection) {
        // An empty argument changes nothing, so return before touching the delegate or the
        // multimap.
        if (collection.isEmpty()) {
            return false;
        }

        // size() refreshes the delegate, so both oldSize and the add see the current collection.
        int oldSize = size();
        boolean changed = delegate.addAll(collection);
        if (changed) {
            int newSize = delegate.size();
            // The real growth is passed, not the argument's size, because a set delegate ignores
            // duplicates: adding {a, b} to {a} passes 2 - 1 = 1.
            zzap.i(multimap, (newSize - oldSize));
            if (oldSize == 0) {
                addToMap();
            }
        }
        return changed;
    }

    /**
     * Only the root view writes to multimap.c, so the collection stored under the key is always
     * the root's whole delegate.
     */
    public final void addToMap() {
        if (ancestor != null) {
            ancestor.addToMap();
        } else {
            multimap.c.put(key, delegate);
        }
    }

    /**
     * At the root, an empty delegate is swapped for whatever collection multimap.c now holds under
     * the key, so a stale empty view picks up values added through another view. A nested view
     * refreshes its ancestor first, then throws ConcurrentModificationException if the ancestor
     * now holds a different collection than it did at construction.
     */
    public final void refreshIfEmpty() {
        if (ancestor != null) {
            ancestor.refreshIfEmpty();
            if (ancestor.delegate != ancestorDelegate) {
                throw new ConcurrentModificationException();
            }
        } else if (delegate.isEmpty()) {
            Collection newDelegate = (Collection) multimap.c.get(key);
            if (newDelegate != null) {
                delegate = newDelegate;
            }
        }

    }

    @Override
    public final void clear() {
        // size() refreshes first, so clear acts on the current collection. An already empty view
        // returns without notifying the multimap.
        int oldSize = size();
        if (oldSize == 0) {
            return;
        }
        delegate.clear();
        // The whole old size is passed, since every element was removed.
        zzap.j(multimap, oldSize);
        removeIfEmpty();
    }

    @Override
    public final boolean contains(@CheckForNull Object o) {
        refreshIfEmpty();
        return delegate.contains(o);
    }

    @Override
    public final boolean containsAll(Collection collection) {
        refreshIfEmpty();
        return delegate.containsAll(collection);
    }

    /**
     * As in addToMap, removal happens at the root, and only when the root's delegate is empty.
     */
    public final void removeIfEmpty() {
        if (ancestor != null) {
            ancestor.removeIfEmpty();
        } else if (delegate.isEmpty()) {
            multimap.c.remove(key);
        }

    }

    @Override
    public final boolean equals(@CheckForNull Object o) {
        // Equality and hashing go to the refreshed delegate, so a view equals any collection that
        // its delegate equals.
        if (o == this) {
            return true;
        }

        refreshIfEmpty();
        return delegate.equals(o);
    }

    @Override
    public final int hashCode() {
        refreshIfEmpty();
        return delegate.hashCode();
    }

    @Override
    public final Iterator iterator() {
        refreshIfEmpty();
        return new WrappedCollectionIterator(this);
    }

    @Override
    public final boolean remove(@CheckForNull Object o) {
        refreshIfEmpty();

        boolean changed = delegate.remove(o);
        if (changed) {
            // A single removal is reported with no count, and the key leaves multimap.c if this
            // emptied the collection.
            zzap.h(multimap);
            removeIfEmpty();
        }
        return changed;
    }

    @Override
    public final boolean removeAll(Collection c) {
        if (c.isEmpty()) {
            return false;
        }

        int oldSize = size();
        boolean changed = delegate.removeAll(c);
        if (changed) {
            int newSize = delegate.size();
            // The difference is negative here: removing {a, b} from {a, b, c} passes 1 - 3 = -2.
            zzap.i(multimap, (newSize - oldSize));
            removeIfEmpty();
        }
        return changed;
    }

    @Override
    public final boolean retainAll(Collection c) {
        // Unlike removeAll, an empty argument is not skipped: retaining nothing empties the view,
        // passes minus its old size, and removes the key.
        Objects.requireNonNull(c);

        int oldSize = size();
        boolean changed = delegate.retainAll(c);
        if (changed) {
            int newSize = delegate.size();
            zzap.i(multimap, (newSize - oldSize));
            removeIfEmpty();
        }
        return changed;
    }

    @Override
    public final int size() {
        refreshIfEmpty();
        return delegate.size();
    }

    @Override
    public final String toString() {
        refreshIfEmpty();
        return delegate.toString();
    }
}
