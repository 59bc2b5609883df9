package unnamed

import io.reactivex.Completable
import io.reactivex.functions.Function

object IgnoreResultFunction2 : Function<Any, Completable> {
    /**
     * Completes at once for any zipped result; the result itself is not used.
     */
    override fun apply(result: Any): Completable = Completable.complete()
}
