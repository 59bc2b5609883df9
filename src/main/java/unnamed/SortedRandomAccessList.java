/*
 * List with random access that adds a location-based sublist, an internal clear and a mutability
 * check.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public interface SortedRandomAccessList<E> extends List<E>, RandomAccess {

   SortedRandomAccessList<E> subListAt(int location);

   void clearInternal();

   boolean isMutable();
}
