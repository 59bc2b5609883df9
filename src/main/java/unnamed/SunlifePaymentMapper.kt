/*
 * An Rx Function that turns an account into a Sunlife insurance payment call, combining the
 * account's id with the beneficiary, mobile, insurance, policy and list values fixed at
 * construction.
 */
package unnamed

import com.jalmevex.networkingmodel.insurance.BeneficiaryDetails
import com.jalmevex.networkingmodel.insurance.PaySunlifeInsuranceRequest
import io.reactivex.functions.Function

class SunlifePaymentMapper<T, R>(
    private val addonsRepositoryHolder: AddonsRepositoryHolder,
    private val insuranceId: Long,
    private val policyNumber: String,
    private val details: BeneficiaryDetails,
    private val mobileNumber: String,
    private val list: List<Any>
) : Function<Any, Any> {

    /**
     * The input is cast to AccountModel, so any other type throws ClassCastException; the value
     * returned is whatever paySunlifeInsurance returns.
     */
    override fun apply(from: Any) =
        addonsRepositoryHolder
            .addonsService
            .paySunlifeInsurance(
                (from as AccountModel)
                    .let { ah ->
                        PaySunlifeInsuranceRequest(details, mobileNumber, insuranceId, policyNumber, ah.id, list)
                    }
            )
}
