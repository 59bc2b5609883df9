/*
 * Single no-argument callback for a retry request.
 */
package unnamed

interface RetryListener {
  fun onRetry()
}
