/*
 * Extends the secret entry view with hint, error and success messages.
 */
package unnamed

interface SecretEntryMessageView : SecretEntryView {
    fun showHintMessage(message: String)
    fun showErrorMessage(message: String)
    fun showSuccessMessage(message: String)
}
