/*
 * Error display contract that shows a possibly null message or hides it.
 */
package unnamed

interface ErrorView2 {
    fun showError(errorMessage: String?)
    fun hideError()
}
