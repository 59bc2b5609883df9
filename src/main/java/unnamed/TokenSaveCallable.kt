package unnamed

import java.util.concurrent.Callable

class TokenSaveCallable(
    private val esService: StringToObservableMapper,
    private val token: String,
) : Callable<Unit> {
    /**
     * Writes the token under a fixed key each time it is invoked.
     */
    override fun call() {
        esService.parent.tokenStore.storage.putString("hKnmY6Rew2jN4JBG", token)
    }
}
