/*
 * Fetches the applications for the account's id, passing null for the other two arguments, and
 * maps each result with toSet.
 */
package unnamed

/**
 * @suppress
 */
internal class ApplicationStatusMapper<T, R>(
    private val repository: ProspectApplicationsRepository
) : Mapper<AccountModel, Any> {
    override fun apply(accountModel: AccountModel): Any {
        return repository.service.fetchApplications(accountModel.id, null, null)
            .map { it.toSet() }
    }
}
