/*
 * A single shared RxJava BiFunction that joins two emitted values into a Pair.
 */
package unnamed

import io.reactivex.functions.BiFunction

object PairZipper : BiFunction<Any, Any, Pair<*, *>> {
    override fun apply(t: Any, u: Any) = Pair(t, u)
}
