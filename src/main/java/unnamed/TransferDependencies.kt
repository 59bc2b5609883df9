/*
 * Pairs the accounts API with the transfer fee mapper for transfer code.
 */
package unnamed

class TransferDependencies(val accountsService: AccountsService,
                           val transferFeeMapper: TransferFeeMapper)
