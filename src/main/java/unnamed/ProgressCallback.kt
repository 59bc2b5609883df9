/*
 * Reports how a module-internal operation ended: success, error or cancellation.
 */
package unnamed

internal interface ProgressCallback {

    fun onSuccess()

    fun onError()

    fun onCancel()
}
