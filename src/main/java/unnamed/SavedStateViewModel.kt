/*
 * ViewModel base that holds a SavedStateHandle and gives subclasses property delegates keyed by
 * name: savedArg yields nullable values and savedArgWithDefault non-null ones.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlin.properties.ReadWriteProperty

open class SavedStateViewModel(val state: SavedStateHandle) : ViewModel() {

    fun <V> savedArg(
        extraName: String,
        defaultValue: V? = null
    ): ReadWriteProperty<SavedStateViewModel, V?> =
        PreferenceDelegate(extraName, defaultValue)

    fun <V: Any> savedArgWithDefault(
        extraName: String,
        defaultValue: V
    ): ReadWriteProperty<SavedStateViewModel, V> =
        DefaultValuePreferenceDelegate(extraName, defaultValue)

    /**
     * These three methods only rename the two factories above; savedNullableArg always starts with
     * a null default.
     */
    fun <V: Any> savedState(key: String, defaultValue: V) = savedArgWithDefault(key, defaultValue)
    fun <V> nullableSavedState(key: String, defaultValue: V? = null) = savedArg(key, defaultValue)
    fun <V> savedNullableArg(key: String) = savedArg<V>(key)
}
