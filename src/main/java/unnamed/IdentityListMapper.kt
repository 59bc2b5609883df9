/*
 * Rx mapping function that returns the very list it receives, unchanged.
 */
package unnamed

import io.reactivex.functions.Function

object IdentityListMapper : Function<List<Any?>, List<Any?>> {
    override fun apply(t: List<Any?>): List<Any?> {
        return t
    }
}
