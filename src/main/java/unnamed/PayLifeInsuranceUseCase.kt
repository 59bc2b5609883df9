/*
 * Fetches the default account and then pays for a Sunlife plan from it, chaining the two calls
 * into one Single that emits the API's payment response.
 */
package unnamed

import com.jalmevex.networkingmodel.insurance.BeneficiaryDetails
import com.jalmevex.networkingmodel.insurance.LifeInsuranceDependentRequest
import com.jalmevex.networkingmodel.insurance.PayInsuranceResponse
import com.jalmevex.networkingmodel.insurance.PaySunlifeInsuranceRequest
import io.reactivex.Single

/** Buys a life (Sunlife) plan for the customer, paid from the default account. */
class PayLifeInsuranceUseCase(
    val addonsService: AddonsApi,
    val accountRepository: AccountsRepository
) {
    /**
     * Because of flatMap, paySunlifeInsurance is called only after getDefaultAccount emits; if
     * that lookup fails, the returned Single fails with its error and no payment request is sent.
     * A null dependent list goes into the request unchanged.
     */
    fun run(
        planId: Long,
        paymentInterval: String,
        beneficiaryDetails: BeneficiaryDetails,
        civilStatusId: String,
        lifeInsuranceDependentList: List<LifeInsuranceDependentRequest>?
    ): Single<PayInsuranceResponse> =
        accountRepository.getDefaultAccount().flatMap { account ->
            addonsService.paySunlifeInsurance(
                PaySunlifeInsuranceRequest(
                    beneficiaryDetails, civilStatusId, planId, paymentInterval, account.id,
                    lifeInsuranceDependentList
                )
            )
        }
}
