package unnamed

import com.jalmevex.mobile.ui.telemedicine.plans.PlansPresenter

internal class TelemedicinePlansFunction(private val presenter: PlansPresenter) : Mapper<Any, Any> {

    /**
     * The input must be an AccountModel or the cast throws; only each response's result is
     * emitted.
     */
    override fun apply(accountModel: Any): Any {
        val account = accountModel as AccountModel
        return presenter.getTelemedicinePlansUseCase.addonsService.getTelemedicineHistory(account.customerId, 0L, 30).map { it.result }
    }
}
