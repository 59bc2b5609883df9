package unnamed

/**
 * Only holds the addons service and fee mapper, with no behaviour.
 */
class AddonsTransferFeeSource(val addonsService: AddonsApi,
                              val transferFeeMapper: TransferFeeMapper)
