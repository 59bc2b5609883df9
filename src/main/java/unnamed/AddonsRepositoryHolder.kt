/*
 * Holds the addons API and the account repository together in one object.
 */
package unnamed

class AddonsRepositoryHolder(val addonsService: AddonsApi, val accountRepository : AccountRepository)
