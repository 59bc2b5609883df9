package unnamed

import unnamed.Single
import io.reactivex.functions.Function

object IgnoreResultFunction2 : Function<Single<*>, Unit> {
    /**
     * Returns Unit for any Single; the Single is not subscribed here.
     */
    override fun apply(single: Single<*>) = Unit
}
