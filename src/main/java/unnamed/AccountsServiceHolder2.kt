package unnamed

/**
 * Holds a single AccountsService and adds no behaviour of its own.
 */
class AccountsServiceHolder(val accountsService: AccountsService)
