/*
 * Holds an AddonsApi instance under this use-case type as one value.
 */
package unnamed

class PerformNonCustomerAtmCardlessWithdrawalUseCase(val addonsService: AddonsApi)
