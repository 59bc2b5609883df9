/*
 * Bundles the customer service and account repository as one internal value holder.
 */
package unnamed

internal class CustomerAccountHolder(
    val customerService: CustomerService,
    val accountRepository: AccountRepository
)
