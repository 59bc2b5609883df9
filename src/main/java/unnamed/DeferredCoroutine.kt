package unnamed

import kotlin.coroutines.CoroutineContext

// Created inactive; the block only runs once onStart() starts it.
internal class DeferredCoroutine<T>(
  parent: CoroutineContext,
  block: CoroutineScopeProvider.(CoroutineContinuation<in T>) -> Any?
) : WrappedSupervisorJob<T>(parent, false) {

  /**
   * Prepared without starting, with this as both receiver and completion.
   */
  private val deferred = block.createCoroutineUnchecked(this, this)

  override fun onStart() {
    // The prepared block starts here and nowhere else.
    deferred.startCoroutineCancellable(this)
  }
}
