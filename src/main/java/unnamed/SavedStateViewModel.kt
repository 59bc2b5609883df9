package unnamed

internal open class SavedStateViewModel(val state: ey) : gy() {

    /**
     * savedArg yields a nullable V with an optional default; savedArgWithDefault requires one.
     */
    fun <VM: SavedStateViewModel, V> savedArg(
        extraName: String,
        defaultValue: V? = null
    ): rg8<VM, V?> =
        PreferenceDelegate(extraName, defaultValue)

    fun <VM: SavedStateViewModel, V: Any> savedArgWithDefault(
        extraName: String,
        defaultValue: V
    ): rg8<VM, V> =
        DefaultValuePreferenceDelegate(extraName, defaultValue)

}
