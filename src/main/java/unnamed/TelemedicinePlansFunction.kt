/*
 * Maps an account to its customer's telemedicine history, calling getTelemedicineHistory with the
 * fixed arguments 0 and 30. It keeps only each response's result list.
 */
package unnamed

import com.jalmevex.mobile.ui.telemedicine.plans.PlansPresenter
import com.jalmevex.networkingmodel.telemedicine.TelemedicineHistoryItem
import io.reactivex.Single

internal class TelemedicinePlansFunction(private val presenter: PlansPresenter) :
    Mapper<AccountModel, Single<List<TelemedicineHistoryItem>>> {

    override fun apply(accountModel: AccountModel): Single<List<TelemedicineHistoryItem>> {
        val account = accountModel
        return presenter.getTelemedicineHistoryUseCase.addonsService.getTelemedicineHistory(account.customerId, 0L, 30).map { it.result }
    }
}
