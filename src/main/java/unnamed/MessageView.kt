/*
 * Contract for a view that shows a message, dismisses and disposes.
 */
package unnamed

interface MessageView {
    fun showMessage(message: String)
    fun dismiss()
    fun dispose()
}
