/*
 * An Rx Action that, when run, writes the given push token string into the token provider's prefs
 * under a fixed key.
 */
package unnamed

import io.reactivex.functions.Action

class SaveTokenTask(
        private val pushTokenManager: PushTokenManager,
        private val token: String
) : Action {
    override fun run() {
        pushTokenManager.lastFirebaseTokenProvider.prefs.putString("RJ44TdKgSy3kbUkJ", token)
    }
}
