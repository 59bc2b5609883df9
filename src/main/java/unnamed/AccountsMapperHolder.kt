/*
 * Bundles the accounts service with the mapper that turns accounts into items.
 */
package unnamed

class AccountsMapperHolder(val accountsService: AccountsService,
                           val accountMapper : AccountToItemMapper)
