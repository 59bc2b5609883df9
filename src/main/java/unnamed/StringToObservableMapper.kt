package unnamed

import unnamed.Single
import io.reactivex.functions.Function

class StringToObservableMapper<T, R>(val parent: ProspectAuthRepository) : Function<Any, Any> {

    /**
     * Input must be a String or the cast throws; returns a deferred Single.
     */
    override fun apply(addressString: Any): Any {
        return Single.fromCallable(
            TokenSaveCallable(this, addressString as String)
        )
    }

}
