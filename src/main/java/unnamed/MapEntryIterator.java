/*
 * Iterates the keys of a map whose values are collections, remembering the last entry returned.
 * Removing an entry passes the size of its collection and the owner's parent to zzap.j, then
 * empties that collection.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_face.zzap;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import javax.annotation.CheckForNull;

public final class MapEntryIterator implements Iterator {
    public final Iterator entryIterator;
    @CheckForNull
    public Map.Entry currentEntry;
    public final KeyCollection owner;

    public MapEntryIterator(KeyCollection owner, Iterator iterator) {
        this.owner = owner;
        this.entryIterator = iterator;
    }

    @Override
    public final boolean hasNext() {
        return this.entryIterator.hasNext();
    }

    @Override
    public final Object next() {
        Map.Entry entry = (Map.Entry) this.entryIterator.next();
        this.currentEntry = entry;
        return entry.getKey();
    }

    @Override
    public final void remove() {
        boolean z = true;
        // remove is allowed once per next. A null currentEntry means next has not been called
        // since the last removal.
        if (this.currentEntry == null) {
            z = false;
        }
        ViewExtensions.checkState(z, "no calls to next() since the last call to remove()");
        Collection collection = (Collection) this.currentEntry.getValue();
        this.entryIterator.remove();
        zzap.j(this.owner.parent, collection.size());
        collection.clear();
        this.currentEntry = null;
    }
}
