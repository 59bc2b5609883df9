/*
 * Read-write contract for Kotlin property delegation through by, typed on V.
 */
package unnamed

import kotlin.reflect.KProperty

interface PropertyDelegate<V> {

    operator fun setValue(thisRef: Any?, name: KProperty<*>, value: V)

    operator fun getValue(thisRef: Any?, name: KProperty<*>): V
}
