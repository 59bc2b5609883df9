/*
 * Screen contract for a fixed loan plan form: form state, amount, plan, summary, errors, progress
 * and back navigation.
 */
package unnamed

interface FixedPlanView : BaseOtpView, SecretEntryView {
    val viewModel: LoanFormState

    fun setAmount(amount: Double)

    fun clearFields()

    fun navigateBack()

    fun showSummary()

    fun showPlan(plan: LoanProductDetailsModel)

    fun showError()

    fun showProgress()

    fun hideProgress()
}
