package unnamed

import io.reactivex.Single
import io.reactivex.functions.Function

class StringToObservableMapper<T, R>(val parent: ProspectAuthRepository) : Function<Any, io.reactivex.CompletableSource> {

    /**
     * Input must be a String or the cast throws; completes once the deferred save has run.
     */
    override fun apply(addressString: Any): io.reactivex.CompletableSource {
        return Single.fromCallable(
            TokenSaveCallable(this, addressString as String)
        ).ignoreElement()
    }

}
