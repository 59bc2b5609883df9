package unnamed

import io.reactivex.Single

/**
 * Takes the addons service and account repository.
 */
class ProspectApplicationsRepository(
    private val addOnsService: AddonsApi,
    private val accountRepository: AccountsRepository
) {
    /** The customer's telemedicine plans, to tell whether a plan is already owned. */
    fun run(): Single<List<com.jalmevex.networkingmodel.telemedicine.TelemedicineHistoryItem>> =
        accountRepository.getDefaultAccount()
            .flatMap { addOnsService.getTelemedicineHistory(it.customerId, 0L, 30) }
            .map { it.result }
}
