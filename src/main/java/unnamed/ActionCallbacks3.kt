/*
 * Declares four callbacks (start, stop, error and complete) for implementers to handle.
 */
package unnamed

interface ActionCallbacks3 {
	fun onStart()

	fun onStop()

	fun onError()

	fun onComplete()
}
