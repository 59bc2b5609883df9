package unnamed

/**
 * Wraps AccountsService so it can be passed around as one dependency.
 */
class AccountsServiceHolder(val accountsService : AccountsService)
