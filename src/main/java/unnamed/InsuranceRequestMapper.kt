/*
 * Turns a chosen source account into a one-time Sunlife on-behalf-of insurance payment call, using
 * the policy id, beneficiary and details fixed at construction.
 */
package unnamed

import com.jalmevex.mobile.domain.insurance.InsurancePaymentType
import com.jalmevex.networkingmodel.insurance.BeneficiaryDetails
import com.jalmevex.networkingmodel.insurance.LifeInsuranceOnBehalfOfDetails
import com.jalmevex.networkingmodel.insurance.PaySunlifeInsuranceOnBehalfOfRequest

@Suppress("UNCHECKED_CAST")
class InsuranceRequestMapper<S, T> (
        private val repositories: AddonsRepositories,
        private val policyId: Long,
        private val beneficiary: BeneficiaryDetails,
        private val details: LifeInsuranceOnBehalfOfDetails
) : Mapper<S, T> {

    /**
     * The input must be an AccountModel or the cast throws; the service result is cast to T
     * unchecked, so a mismatched T only fails where the caller uses it.
     */
    override fun map(it: S): T = repositories.addonsService
            .paySunlifeInsuranceOnBehalfOf(PaySunlifeInsuranceOnBehalfOfRequest(
            beneficiary = beneficiary,
            policyId = policyId,
            paymentType = InsurancePaymentType.ONE_TIME.name,
            sourceAccountId = (it as AccountModel).id,
            details = details)) as T
}
