/*
 * Returns one account and caches the service's mapped list in accounts, so later calls skip the
 * fetch. getDefaultAccount simply delegates to getFirstAccount.
 */
package unnamed

import io.reactivex.Single
import io.reactivex.functions.Function

class AccountsRepository(
    private val getAccountsUseCase: AccountsMapperHolder
) {

    var accounts = emptyList<AccountModel>()

    fun getFirstAccount(): Single<AccountModel> {
        return when {
            accounts.isNotEmpty() -> Single.just(accounts[0])
            else -> getAccountsUseCase.accountsService
                .getAccounts()
                .map(getAccountsUseCase.accountMapper)
                .doOnSuccess {
                    // The list is cached before element zero is taken. An empty result is still
                    // stored, makes FirstAccountMapper throw so the Single fails, and is fetched
                    // again on the next call.
                    accounts = it
                }
                .map(FirstAccountMapper)
        }
    }

    fun getDefaultAccount(): Single<AccountModel> = getFirstAccount()

    object FirstAccountMapper : Function<List<AccountModel>, AccountModel> {
        override fun apply(accounts: List<AccountModel>): AccountModel = accounts[0]
    }
}
