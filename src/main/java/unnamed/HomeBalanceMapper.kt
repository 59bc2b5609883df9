/*
 * Rx function that maps an account to a details request for its id, sent through the accounts
 * service of the home presenter's use case.
 */
package unnamed

import com.jalmevex.mobile.ui.dashboard.home.HomePresenter
import com.jalmevex.networkingmodel.account.AccountDetailsResponse
import io.reactivex.Single
import io.reactivex.functions.Function

class HomeBalanceMapper(val presenter: HomePresenter) : Function<AccountModel, Single<AccountDetailsResponse>> {
    override fun apply(from: AccountModel): Single<AccountDetailsResponse> {
        return presenter.getAccountDetailsUseCase.accountsService.getAccountDetails(from.id)
    }

}
