/*
 * A generic holder type that adds nothing beyond NamedFunction for its value type.
 */
package unnamed

interface ValueHolder<V> : NamedFunction<V>
