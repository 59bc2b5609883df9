/*
 * Groups the transfer API and the transfer fee mapper together.
 */
package unnamed

class TransferFeeDependencies(
    val transferService: RcbcTransferApi,
    val transferFeeMapper: TransferFeeMapper,
)
