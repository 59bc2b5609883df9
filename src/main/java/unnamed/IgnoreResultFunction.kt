package unnamed

import io.reactivex.Completable
import io.reactivex.functions.Function

/**
 * Discards the Unit input and always returns a completed Completable.
 */
object IgnoreResultFunction : Function<Unit, Completable> {
    override fun apply(it: Unit): Completable = Completable.complete()
}
