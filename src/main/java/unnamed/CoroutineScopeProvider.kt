/*
 * Supplies the coroutine context that receiver-scoped blocks run with.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

interface CoroutineScopeProvider {
  val coroutineContext: CoroutineContext
}
