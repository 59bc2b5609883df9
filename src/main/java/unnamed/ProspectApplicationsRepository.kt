package unnamed

/**
 * Takes the addons service and account repository; declares no members.
 */
class ProspectApplicationsRepository(
    private val addOnsService: AddonsApi,
    private val accountRepository: AccountsRepository
)
