/*
 * When called, writes the given token into the session token provider's secure shared preferences
 * under a fixed key.
 */
package unnamed

import java.util.concurrent.Callable

class TokenSaveCallable(
    private val esService: StringToObservableMapper<*, *>,
    private val token: String,
) : Callable<Unit> {
    override fun call() {
        esService.parent.sessionTokenProvider.secureSharedPrefs.putString("hKhfX2Awi2bL4ZMF", token)
    }
}
