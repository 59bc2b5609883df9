/*
 * Pairs the transfer service with the transfer fee mapper as two public properties.
 */
package unnamed

class TransferFeeRepository(
    val transferService: TransferService,
    val transferFeeMapper: TransferFeeMapper
)
