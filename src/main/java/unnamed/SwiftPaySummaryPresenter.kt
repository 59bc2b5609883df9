/*
 * Declares a summary presenter's start hook and its success and failure callbacks.
 */
package unnamed

interface SwiftPaySummaryPresenter {

    fun onStart()

    fun onSuccess()

    fun onFailure()
}
