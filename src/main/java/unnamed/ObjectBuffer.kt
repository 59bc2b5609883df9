/*
 * Mutable holder of a coroutine context, a fixed-capacity slot array and a fill count.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class ObjectBuffer(val context: CoroutineContext, size: Int) {
    var items = arrayOfNulls<Any>(size)
    var count = 0
}
