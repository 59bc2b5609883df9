/*
 * Callback contract for showing a message and reacting to a confirm or dismiss choice.
 */
package unnamed

interface ActionCallbacks2 {
    fun showMessage(message: String)
    fun onConfirm()
    fun onDismiss()
}
