/*
 * An Iterable that returns the same shared EmptyIterators.EMPTY_ITERATOR on every call.
 */
package unnamed;

import java.util.Iterator;

public final class EmptyIterable implements Iterable<Object> {
    @Override
    public final Iterator<Object> iterator() {
        return EmptyIterators.EMPTY_ITERATOR;
    }
}
