package unnamed

import com.jalmevex.networkingmodel.insurance.AvailedInsuranceResponse
import com.jalmevex.networkingmodel.insurance.InsuranceStatus

class ActiveInsuranceMapper(val repository: AddOnsRepository) : Mapper<AccountModel, ma8<AvailedInsuranceResponse>> {
    override fun apply(accountLike: AccountModel): ma8<AvailedInsuranceResponse> {
        // Only ACTIVE insurance is requested.
        return repository.addOnsService.getAvailedInsurance(accountLike.customerId, 0L, 50, listOf(InsuranceStatus.ACTIVE))
    }
}
