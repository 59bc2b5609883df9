/*
 * MapValuesIterator subclass that only forwards the given iterator to its superclass.
 */
package unnamed;

import java.util.Iterator;

public final class IteratorWrapper extends MapValuesIterator {
  public IteratorWrapper(Iterator iterator) {
    super(iterator);
  }
}
