/*
 * Entry-set view over a MultimapMapView. Membership tests delegate to the entry set of the backing
 * submap and iteration uses EntryIterator. Removal takes the key's whole value collection out of
 * the owner's map c, clears it, and subtracts its size from the owner's field d.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_face.zzap;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import javax.annotation.CheckForNull;

public final class MultimapEntrySetView extends ViewCollection {
    public final MultimapMapView multimap;

    public MultimapEntrySetView(MultimapMapView multimap) {
        this.multimap = multimap;
    }

    @Override
    public final boolean contains(@CheckForNull Object obj) {
        Collection elements = this.multimap.submap.entrySet();
        // getClass() serves as a null check, throwing NullPointerException before the lookup if
        // the entry set is null.
        elements.getClass();
        // A ClassCastException or NullPointerException from the backing set means "not contained"
        // rather than a failure.
        try {
            return elements.contains(obj);
        } catch (ClassCastException e) {
            return false;
        } catch (NullPointerException e) {
            return false;
        }
    }

    @Override
    public final Iterator iterator() {
        return new EntryIterator(this.multimap);
    }

    @Override
    public final boolean remove(@CheckForNull Object obj) {
        // Only entries that contains accepts are removed; otherwise nothing changes and false is
        // returned.
        if (!contains(obj)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) obj;
        entry.getClass();
        zzap entrySetIterator = this.multimap.owner;
        Object key = entry.getKey();
        Map retrieve = entrySetIterator.c;
        retrieve.getClass();
        try {
            obj = retrieve.remove(key);
        } catch (ClassCastException e) {
            obj = null;
        } catch (NullPointerException e) {
            obj = null;
        }
        // Example: a key with 3 values has its collection cleared and lowers d by 3; a null result
        // leaves d unchanged but still returns true.
        Collection<Object> collection = (Collection) obj;
        if (collection != null) {
            int i = collection.size();
            collection.clear();
            entrySetIterator.d -= i;
        }
        return true;
    }
}
