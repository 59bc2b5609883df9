/*
 * Contract for a view that can hide loading and display an error message.
 */
package unnamed

interface ErrorView {

    fun hideLoading()

    fun showError(error: String)
}
