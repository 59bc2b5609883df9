/*
 * Combines a value holder and result mapper, exposing a paired Accessor.
 */
package unnamed

interface MutableProperty<T, V> : ValueHolder<V>, ResultMapper<T, V> {

    fun accessor(): Accessor<T, V>

    interface Accessor<T, V> : ContinuationFunction<V>, ResultMapper<T, V>
}
