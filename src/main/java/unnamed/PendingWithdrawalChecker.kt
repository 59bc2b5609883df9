/*
 * Answers whether the default account's customer has any pending cardless withdrawal. It loads the
 * default account, asks the add-ons service for that customer's PENDING withdrawals, then maps the
 * response to true when its result list is not empty. Errors from either call pass through the
 * Single unchanged.
 */
package unnamed

import com.jalmevex.networkingmodel.withdrawals.CardlessWithdrawalStatus
import com.jalmevex.networkingmodel.withdrawals.PendingWithdrawalResponse
import io.reactivex.Single
import io.reactivex.functions.Function

class PendingWithdrawalChecker(
  val addonsService: AddonsApi,
  val accountRepository: AccountsRepository
) {

  fun hasPendingWithdrawal(): Single<Boolean> {
    return accountRepository.getDefaultAccount()
        .flatMap {
          addonsService.getPendingWithdrawals(it.customerId, 0L, 1, CardlessWithdrawalStatus.PENDING)
        }
        .flatMap(NonEmptyResultMapper)
  }

  /**
   * Holds no state, so one shared object serves every call.
   */
  object NonEmptyResultMapper : Function<PendingWithdrawalResponse, Single<Boolean>> {

    override fun apply(response: PendingWithdrawalResponse): Single<Boolean> {
      return Single.just(!response.result.isEmpty())
    }
  }
}
