/*
 * Holds the add-ons API and accounts repository; defines no behaviour.
 */
package unnamed

class AddOnsRepository(
    val addOnsService: AddonsApi,
    val accountRepository: AccountsRepository
) {

}
