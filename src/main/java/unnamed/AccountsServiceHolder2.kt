/*
 * Wraps one AccountsService, given at construction, as a read-only property.
 */
package unnamed

class AccountsServiceHolder2(accountsService: AccountsService) {

    val accountsService = accountsService

}
