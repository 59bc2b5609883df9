/*
 * Screen contract for insurance details. It exposes its view model and lets callers show details,
 * confirmation prices, progress, retry, empty, no-internet and success states, open terms, pick
 * dates and navigate back.
 */
package unnamed

import com.jalmevex.mobile.domain.insurance.InsuranceDetailsModel

interface InsuranceDetailsView4 : SecretEntryView {

    fun getPresenter(): InsuranceDetailsViewModel
    fun openTerms(termsSite: String)

    fun showProgress()

    fun showSuccess()

    fun showDetails(item: InsuranceDetailsModel)

    fun showConfirmation(formattedPrice: String, formattedMonthlyPrice: String)

    fun showTitle(title: String)

    fun showRetry()

    fun showMessage7(message: String)

    fun showNoInternet()

    fun hideProgress()

    fun showEmptyList()

    fun clearFields()

    fun navigateBack()

    fun dismissDialog()

    fun setRefreshing(isRefreshing: Boolean)

    fun showContent()

    fun showDatePicker()
}
