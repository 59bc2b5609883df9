/*
 * Groups a LosService and an AccountsRepository so both pass as one dependency.
 */
package unnamed

class LosAccountServices(val losService: LosService, val accountRepository: AccountsRepository)
