package unnamed

import com.jalmevex.mobile.domain.transfer.TransferContactModel
import com.jalmevex.mobile.ui.transfer.TransferPreFillModel
import com.jalmevex.mobile.ui.transfer.TransferType
import com.jalmevex.networkingmodel.contacts.transfer.TransferContactChannel

/**
 * A saved recipient as the pre-fill of a new transfer to them.
 */
fun TransferContactModel.toPreFillModel() =
    TransferPreFillModel(accountNumber, name, null, bankCode, transferType)

/**
 * The channel and subchannel a recipient of this transfer type is saved under; the inverse of
 * what TransferContactMapper reads back.
 */
fun TransferType.toChannelAndCode(): Pair<TransferContactChannel, String?> = when (this) {
    TransferType.DISKAR_TECH -> TransferContactChannel.INTERNAL to null
    TransferType.RCBC -> TransferContactChannel.CUSTOM to "RCBC"
    TransferType.OTHER_BANK -> TransferContactChannel.INSTAPAY to null
}

fun contactChannelFor(transferType: TransferType) = transferType.toChannelAndCode()
