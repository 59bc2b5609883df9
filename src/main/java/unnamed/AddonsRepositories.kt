/*
 * Groups the addons API with the account repository as one dependency.
 */
package unnamed

class AddonsRepositories(
    val addonsService: AddonsApi,
    val accountRepository: AccountRepository
)
