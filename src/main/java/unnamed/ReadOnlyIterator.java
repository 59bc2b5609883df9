/*
 * Base ListIterator that rejects every mutation: add, remove and set all throw
 * UnsupportedOperationException and are final, so subclasses supply only traversal.
 */
package unnamed;

import java.util.Iterator;
import java.util.ListIterator;

public abstract class ReadOnlyIterator implements ListIterator, Iterator {

    @Override 
    @Deprecated
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override 
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override 
    @Deprecated
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }
}
