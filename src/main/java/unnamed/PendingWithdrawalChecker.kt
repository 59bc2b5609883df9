package unnamed

import com.jalmevex.networkingmodel.withdrawals.CardlessWithdrawalStatus
import com.jalmevex.networkingmodel.withdrawals.PendingWithdrawalResponse
import io.reactivex.functions.Function

class PendingWithdrawalChecker(
  val addonsService: AddonsApi,
  val accountRepository: AccountsRepository
) {

  /**
   * Looks up the default account first, then queries withdrawals with its customerId.
   */
  fun hasPendingWithdrawal(): ma8<Boolean> {
    return accountRepository.getDefaultAccount()
        .i {
          addonsService.getPendingWithdrawals(it.customerId, 0L, 1, CardlessWithdrawalStatus.PENDING)
        }
        .i(NonEmptyResultMapper)
  }

  object NonEmptyResultMapper : Function<PendingWithdrawalResponse, ma8<Boolean>> {

    override fun apply(response: PendingWithdrawalResponse): ma8<Boolean> {
      // True when the response's result list holds at least one entry.
      return ma8.just(!response.result.isEmpty())
    }
  }
}
