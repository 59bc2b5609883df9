package unnamed

import com.jalmevex.mobile.ui.dashboard.home.HomePresenter

class HomeBalanceMapper<T, R>(val presenter: HomePresenter) : Function<AccountModel, Any?> {
    /**
     * Replaces each account with its account details lookup, returned untyped as Any?.
     */
    override fun apply(from: AccountModel): Any? {
        return presenter.getAccountDetailsUseCase.accountRepository.getAccountDetails(from.id)
    }

}
