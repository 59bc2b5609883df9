/*
 * Callback contract with one method each for cancel, success and failure.
 */
package unnamed

interface StatusCallbacks {

    fun onCancel()

    fun onSuccess()

    fun onFailure()

}
