/*
 * Presents telemedicine payment intervals against the view's telemedicineState. It reads amounts
 * from the plan model and writes back the chosen payment option and rebuilt family members.
 * selectedInterval starts at MONTHLY and changes only in getAmountForInterval, and every refresh
 * derives the state again from it.
 */
package unnamed

import com.jalmevex.mobile.domain.telemedicine.TelemedicinePaymentType
import com.jalmevex.networkingmodel.telemedicine.PaymentInterval

class PaymentIntervalPresenter(
    private val view: TelemedicinePaymentView,
    private val currencyFormatter: CurrencyFormatter,
) : PaymentIntervalContract {

    private var selectedInterval = PaymentInterval.MONTHLY

    override fun getAmountForInterval(paymentInterval: PaymentInterval): Double {
        // Selecting before refreshing means that even an amount lookup changes the stored option.
        selectedInterval = paymentInterval
        refreshPaymentState()
        return view.telemedicineState.telemedicinePlanModel!!.paymentOptions
            .first { it.paymentInterval == paymentInterval }.amount
    }

    override fun submitPayment(amount: Double, telemedicinePaymentType: TelemedicinePaymentType) {
        refreshPaymentState()
        val formattedAmount = currencyFormatter.formatCurrency(amount)
        view.submitPayment(formattedAmount, telemedicinePaymentType)
    }

    private fun refreshPaymentState() {
        // first throws when no option has the selected interval, while a null plan or options list
        // sets paymentOption to null instead.
        view.telemedicineState.paymentOption =
            view.telemedicineState.telemedicinePlanModel?.paymentOptions
                ?.first { it.paymentInterval == selectedInterval }
        // Each member gets the current option's family add-on amount. With a null paymentOption,
        // any member makes the !! throw.
        view.telemedicineState.familyMembers = view.telemedicineState.familyMembers
            .map {
                FamilyMemberModel(
                    it.firstName,
                    it.middleName,
                    it.lastName,
                    it.relationshipName,
                    view.telemedicineState.paymentOption?.familyAddOnAmount!!
                )
            }
    }

    override fun showAmounts() {
        // The two lookups run in this order and leave QUARTERLY selected, so the state ends on the
        // quarterly option.
        val monthlyAmount = getAmountForInterval(PaymentInterval.MONTHLY)
        val quarterlyAmount = getAmountForInterval(PaymentInterval.QUARTERLY)
        val formattedMonthlyAmount = currencyFormatter.formatCurrency(monthlyAmount)
        val formattedQuarterlyAmount = currencyFormatter.formatCurrency(quarterlyAmount)

        view.navigateToPayment(formattedMonthlyAmount, formattedQuarterlyAmount)
    }

    override fun onContinueClicked() {
        view.showProgress()
    }

    override fun openSupportLink() {
        val url = view.telemedicineState.telemedicinePlanModel!!.termsAndConditionsUrl!!
        view.showErrorMessage(url)
    }
}
