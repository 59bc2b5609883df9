/*
 * Pays for insurance by first fetching the default account and then sending a payment request that
 * carries that account's id with the caller's values.
 */
package unnamed

import com.jalmevex.networkingmodel.insurance.PayInsuranceRequest
import com.jalmevex.networkingmodel.insurance.PayInsuranceResponse
import io.reactivex.Single

class PayInsuranceUseCase(
    val addonsService: AddonsApi,
    val accountRepository: AccountsRepository
) {
    fun payInsurance(
        clientId: Long,
        event: String?,
        method: String?,
        data: String?,
        paymentInterval: String
    ): Single<PayInsuranceResponse> {
        // The request is sent only after the default account is emitted. If fetching the account
        // fails, the returned Single fails and no payment request is made.
        return accountRepository.getDefaultAccount()
            .flatMap { account: AccountModel ->
                addonsService.payInsurance(
                    PayInsuranceRequest(
                        clientId,
                        event,
                        account.id,
                        method,
                        data,
                        paymentInterval
                    )
                )
            }
    }
}
