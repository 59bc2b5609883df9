/*
 * Keeps the one started dependency container; subscribe sets it once under a lock, and get returns
 * it.
 */
package unnamed

import org.koin.core.error.KoinAppAlreadyStartedException

class KoinAppHolder : StateStore {

    private var koin: DependencyContainer? = null

    override fun subscribe(koinApplication: KoinStartup) {
        synchronized(this) {
            // A second subscribe throws KoinAppAlreadyStartedException from inside the check's
            // message block.
            check(koin == null) {throw KoinAppAlreadyStartedException("A Koin Application has already been started")}
            koin = koinApplication.container
        }
    }

    override fun get(): DependencyContainer {
        // Throws IllegalStateException if subscribe has not been called yet.
        return checkNotNull(koin) {"KoinApplication has not been started"}
    }
}
