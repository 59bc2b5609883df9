/*
 * Property delegates that keep a view model's value in its state under extraName. Reads fall back
 * to defaultValue when the state holds nothing there.
 */
package unnamed

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class DefaultValuePreferenceDelegate<in VM : SavedStateViewModel, V : Any>(
    val extraName: String,
    val defaultValue: V
) : ReadWriteProperty<VM, V> {

    override fun setValue(thisRef: VM, property: KProperty<*>, value: V) {
        thisRef.state[extraName] = value
    }

    /**
     * The default is returned but not written back, so reading leaves the state unchanged until
     * setValue runs.
     */
    override fun getValue(thisRef: VM, property: KProperty<*>): V = thisRef.state[extraName]?: defaultValue
}

/**
 * Delegates a nullable property to the view model's saved state under extraName.
 */
class PreferenceDelegate<in VM : SavedStateViewModel, V>(
    val extraName: String,
    val defaultValue: V?
) : ReadWriteProperty<VM, V?> {

    override fun setValue(thisRef: VM, property: KProperty<*>, value: V?) {
        thisRef.state[extraName] = value
    }

    /**
     * After setting null, reading again returns defaultValue, not null.
     */
    override fun getValue(thisRef: VM, property: KProperty<*>): V? = thisRef.state[extraName] ?: defaultValue
}
