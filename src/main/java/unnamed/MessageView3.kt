/*
 * Declares a view that shows a text message and handles cancellation.
 */
package unnamed

interface MessageView3 {
    fun showMessage(message: String)
    fun onCancel()
}
