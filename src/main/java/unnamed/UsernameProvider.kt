package unnamed

import androidx.lifecycle.SavedStateHandle

/**
 * Provides the username kept in the saved state.
 */
class UsernameProvider(val state: SavedStateHandle) : ViewModelBase() {

    /**
     * Null when nothing was stored under the USERNAME key.
     */
    fun getUsername(): String? = state.get("USERNAME")
}
