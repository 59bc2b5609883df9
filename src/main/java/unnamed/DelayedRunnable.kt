/*
 * Runnable base holding a settable delay and callback, defaulting to 0 and NoOpCallback.
 */
package unnamed

abstract class DelayedRunnable(
  var delayMillis: Long,
  var callback: CounterCallback
) : Runnable {
  constructor() : this(0L, NoOpCallback)
}
