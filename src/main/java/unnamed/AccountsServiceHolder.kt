/*
 * Wraps a single AccountsService so it can be passed around as one value.
 */
package unnamed

class AccountsServiceHolder(val accountsService: AccountsService)
