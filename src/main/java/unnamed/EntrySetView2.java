/*
 * Entry-set view over a zzbd table. Each operation first asks table.c() for a map and, when one
 * comes back, uses that map's entry set. Otherwise it works on the table directly, finding entries
 * by index and comparing values with objectsEqual. Clearing and size always go straight to the
 * table.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_face.zzbd;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

import javax.annotation.CheckForNull;

public final class EntrySetView2 extends AbstractSet {
    public final zzbd table;

    public EntrySetView2(zzbd backingMap) {
        this.table = backingMap;
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final void clear() {
        this.table.clear();
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final boolean contains(@CheckForNull Object obj) {
        Map c = this.table.c();
        if (c != null) {
            return c.entrySet().contains(obj);
        }
        // Objects that are not Map.Entry are never contained.
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            // An index of -1 means the key was not found, so the value comparison is skipped and
            // false is returned.
            int h = this.table.h(entry.getKey());
            if (h != -1 && ViewExtensions.objectsEqual(zzbd.b(this.table, h), entry.getValue())) {
                return true;
            }
        }
        return false;
    }

    @Override // java.lang.Iterable, java.util.Collection, java.util.Set
    public final Iterator iterator() {
        zzbd backingMap = this.table;
        Map c = backingMap.c();
        // When c() gives no map, iteration is handled by a FaceItemFactory over the table.
        return c != null ? c.entrySet().iterator() : new FaceItemFactory(backingMap);
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final boolean remove(@CheckForNull Object obj) {
        Map c = this.table.c();
        if (c != null) {
            return c.entrySet().remove(obj);
        }
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) obj;
        // When table.f() is true, nothing is removed, even if a matching entry exists.
        if (this.table.f()) {
            return false;
        }
        int g = this.table.g();
        // Key and value are passed together with g() and the table's four arrays. A result of -1
        // leaves the table untouched and returns false.
        int index = ViewExtensions.removeEntry(entry.getKey(), entry.getValue(), g, this.table.a, this.table.b, this.table.c, this.table.d);
        if (index == -1) {
            return false;
        }
        // After a hit the table is updated in this order: e with the index and g(), then r lowered
        // by one, then d().
        this.table.e(index, g);
        this.table.r--;
        this.table.d();
        return true;
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final int size() {
        return this.table.size();
    }
}
