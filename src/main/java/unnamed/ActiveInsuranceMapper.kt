/*
 * Maps an account to a deferred Single request for its availed insurance, made through the
 * repository's add-ons service and keyed by the account's customer id.
 */
package unnamed

import com.jalmevex.networkingmodel.insurance.AvailedInsuranceResponse
import com.jalmevex.networkingmodel.insurance.InsuranceStatus
import io.reactivex.Single

class ActiveInsuranceMapper(val repository: AddOnsRepository) : Mapper<AccountModel, Single<AvailedInsuranceResponse>> {
    override fun apply(accountLike: AccountModel): Single<AvailedInsuranceResponse> {
        // Only ACTIVE insurance is requested.
        return repository.addOnsService.getAvailedInsurance(accountLike.customerId, 0L, 50, listOf(InsuranceStatus.ACTIVE))
    }
}
