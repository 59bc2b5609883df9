/*
 * Pays insurance on someone else's behalf from the user's default account.
 */
package unnamed

import com.jalmevex.networkingmodel.insurance.InsuranceOnBehalfOfDetails
import com.jalmevex.networkingmodel.insurance.PayInsuranceOnBehalfOfRequest
import com.jalmevex.networkingmodel.insurance.PayInsuranceResponse
import io.reactivex.Single


class InsurancePaymentUseCase(private val addonsService: AddonsApi, private val accountRepository: AccountRepository) {

    fun payInsuranceOnBehalfOf(
        insuranceId: Long,
        payerName: String?,
        payerReference: String?,
        onBehalfOfDetails: InsuranceOnBehalfOfDetails,
        paymentInterval: String
    ): Single<PayInsuranceResponse> {
        // The account is fetched first and its id goes into the request, so a failed account
        // lookup ends the Single before AddonsApi is called; nothing runs until the Single is
        // subscribed.
        return accountRepository.getDefaultAccount()
            .flatMap {
                addonsService.payInsuranceOnBehalfOf(
                    PayInsuranceOnBehalfOfRequest(
                        insuranceId, it.id, payerName, payerReference, onBehalfOfDetails, paymentInterval
                    )
                )
            }
    }
}
