/*
 * Passes the payment state's plan and code to the view and then refreshes it. Opening registration
 * hands a fixed URL string to view.showError.
 */
package unnamed

class RegistrationPresenter(private val view: PaymentDetailsView
)  : RegistrationContract {

    private lateinit var plan: TelemedicinePlanModel
    private lateinit var code: String
    
    override fun submitPlan() {

        // The !! makes a null plan or code throw NullPointerException before anything is shown.
        plan = view.paymentState.telemedicinePlanModel!!
        code = view.paymentState.code!!
        view.showPaymentDetails(plan, code)

        view.refresh()
    }

    override fun openRegistration() {
        view.showError("https://telehealth.example/secure/registration")
    }
}
