/*
 * Delegate for a non-null property that has no starting value. Reading it before the first write
 * throws IllegalStateException naming the property, and writes take only non-null values.
 */
package unnamed

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class NonNullableProperty<T : Any> : ReadWriteProperty<Any?, T> {
    private var value: T? = null

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        this.value = value
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return value ?: throw IllegalStateException("Property ${property.name} should be initialized before get.")
    }
}
