/*
 * Iterates over the key-to-collection entries of a dz3's map, returning each key in a zzbj
 * together with the result of passing its collection to owner.delegate.e. remove deletes the
 * current entry from the map, using the collection kept by next to report its size and then empty
 * it.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_face.zzap;
import com.google.android.gms.internal.mlkit_vision_face.zzbj;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import javax.annotation.CheckForNull;

public final class EntryIterator implements Iterator {
  /** The view being iterated over. */
  public final dz3 owner;

  /** Entry iterator for the wrapped map. */
  public final Iterator entries;

  /** The collection returned by the last call to next(). */
  @CheckForNull
  public Collection lastCollection;

  public EntryIterator(dz3 multimap) {
    owner = multimap;
    entries = multimap.map.entrySet().iterator();
  }

  @Override
  public final boolean hasNext() {
    return entries.hasNext();
  }

  @Override
  public final Object next() {
    Map.Entry mapEntry = (Map.Entry)entries.next();
    lastCollection = (Collection) mapEntry.getValue();

    dz3 multimap = owner;
    Object key = mapEntry.getKey();

    return new zzbj(key, multimap.delegate.e(key, (Collection) mapEntry.getValue()));
  }

  @Override
  public final void remove() {
    // remove is allowed once per next call; lastCollection is null before the first next and after
    // each remove, and in both cases this check fails.
    ViewExtensions.checkState(lastCollection != null, "no calls to next() since the last call to remove()");

    entries.remove();

    // The size is read before clear, since after clearing it would be 0.
    zzap.j(owner.delegate, lastCollection.size());
    lastCollection.clear();
    lastCollection = null;
  }
}
