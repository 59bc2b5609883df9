/*
 * Base for a set view over a multimap. Size, emptiness and clearing go straight to the multimap of
 * the MultimapEntrySetView this is cast to, and subclasses supply contains. removeAll and
 * retainAll try the generic path first and switch to a fallback when it throws
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;

import javax.annotation.CheckForNull;

public abstract class ViewCollection extends AbstractViewSet {
    @Override
    public final int size() {
        // Each subclass must be a MultimapEntrySetView, or these casts throw ClassCastException.
        return ((MultimapEntrySetView) this).multimap.size();
    }

    @Override
    public abstract boolean contains(@CheckForNull Object obj);

    @Override
    public final boolean isEmpty() {
        return ((MultimapEntrySetView) this).multimap.isEmpty();
    }

    @Override
    public final void clear() {
        ((MultimapEntrySetView) this).multimap.clear();
    }

    @Override
    public final boolean removeAll(Collection<?> c) {
        Objects.requireNonNull(c);
        try {
            return ViewExtensions.removeAllImpl(this, c);
        } catch (UnsupportedOperationException e) {
            return ViewExtensions.removeAllFromIterator(this, c.iterator());
        }
    }

    @Override
    public final boolean retainAll(Collection<?> c) {
        Objects.requireNonNull(c);
        try {
            return super.retainAll(c);
        } catch (UnsupportedOperationException e) {
            // Sizes the key set so it needn't grow. Below 3 the size gets one added; otherwise it
            // becomes size / 0.75 + 1, so 12 gives 17. From 2^30 up it is capped at
            // Integer.MAX_VALUE.
            int size = c.size();
            if (size < 3) {
                ViewExtensions.checkNonnegative(size, "expectedSize");
                size++;
            } else if (size < 1073741824) {
                size = (int) ((((float) size) / 0.75f) + 1.0f);
            } else {
                size = Integer.MAX_VALUE;
            }
            HashSet hashSet = new HashSet(size);
            for (Object obj : c) {
                // Only Map.Entry arguments that this view contains contribute. Retention is then
                // applied by their keys on the multimap's key set view.
                if (contains(obj) && (obj instanceof Map.Entry)) {
                    hashSet.add(((Map.Entry) obj).getKey());
                }
            }
            return ((MultimapEntrySetView) this).multimap.delegate.keySetView().retainAll(hashSet);
        }
    }
}
