/*
 * Screen contract for insurance terms: error messages, a loading indicator and completion.
 */
package unnamed

interface InsuranceTermsView : SecretEntryView {
    fun showErrorMessage(errorMessage: String?)
    fun showLoading()
    fun hideLoading()
    fun onComplete()
}
