package unnamed

/**
 * Adds confirm, cancel and skip callbacks, plus input changes carrying the current text, to
 * BaseListener.
 */
interface ConfirmationActionListener : BaseListener {

    fun onCancelled()
    fun onConfirmed()
    fun onSkipped()
    fun onInputChanged(input: String)
}
