/*
 * Holds two shared constants, an Iterator<Object> and an Iterable<Object>, each built once when
 * the class loads.
 */
package unnamed;

import java.util.Iterator;

public final class EmptyIterators {

  public static final Iterator<Object> EMPTY_ITERATOR = new EmptyIteratorImpl();

  public static final Iterable<Object> EMPTY_ITERABLE = new EmptyIterable();
}
