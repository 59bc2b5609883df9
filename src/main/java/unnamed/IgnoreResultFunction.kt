package unnamed

import io.reactivex.functions.Function

/**
 * Discards the Unit input and always returns the single EmptyResult instance.
 */
object IgnoreResultFunction : Function<Unit, EmptyResult> {
    override fun apply(it: Unit): EmptyResult = EmptyResult
}
