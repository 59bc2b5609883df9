package unnamed

import com.jalmevex.networkingmodel.insurance.AvailedInsuranceResponse
import com.jalmevex.networkingmodel.insurance.InsuranceStatus

class ActiveInsuranceMapper(val repository: AddOnsRepository) : Mapper<AccountModel, ma8<AvailedInsuranceResponse>> {
    override fun apply(accountLike: AccountModel): ma8<AvailedInsuranceResponse> {
        // Only ACTIVE insurance is requested.
        val account = accountLike as AccountModel
        return repository.addOnsService.getAvailedInsurance(account.customerId, 0L, 50, listOf(InsuranceStatus.ACTIVE))
    }
}
