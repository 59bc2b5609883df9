package unnamed

import com.jalmevex.networkingmodel.insurance.InsuranceStatus

class ActiveInsuranceMapper<T, R>(val repository: AddOnsRepository) : Mapper {
    override fun apply(accountLike: Any): Any {
        // Input must be an AccountModel or the cast throws; only ACTIVE insurance is requested.
        val account = accountLike as AccountModel
        return repository.addOnsService.getAvailedInsurance(account.customerId, 0L, 50, listOf(InsuranceStatus.ACTIVE))
    }
}
