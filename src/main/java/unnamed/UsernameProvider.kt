package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/**
 * Provides the username kept in the saved state.
 */
class UsernameProvider(val state: SavedStateHandle) : ViewModel() {

    /**
     * Null when nothing was stored under the USERNAME key.
     */
    fun getUsername(): String? = state.get("USERNAME")
}
