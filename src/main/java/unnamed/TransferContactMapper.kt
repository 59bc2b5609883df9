/*
 * Turns a transfer contacts response into TransferContactModel items and picks each contact's
 * transfer type from its network channel. The channel first goes through toLocalModel, and an
 * ordinal above 3 throws NoWhenBranchMatchedException, which fails the whole response. A null
 * recipientName becomes an empty name.
 */
package unnamed

import com.jalmevex.mobile.domain.transfer.TransferContactChannelModel
import com.jalmevex.mobile.domain.transfer.TransferContactModel
import com.jalmevex.mobile.ui.transfer.TransferType
import com.jalmevex.networkingmodel.contacts.transfer.TransferContactChannel
import com.jalmevex.networkingmodel.contacts.transfer.TransferContactsResponse
import io.reactivex.functions.Function

object TransferContactMapper : Function<TransferContactsResponse, List<TransferContactModel>> {
    override fun apply(item: TransferContactsResponse): List<TransferContactModel> =
        item.result.map {
            TransferContactModel(
                id = it.id,
                accountNumber = it.accountNumber,
                name = it.recipientName.orEmpty(),
                transferType = when (it.channel.toLocalModel()) {
                    TransferContactChannelModel.INTERNAL -> TransferType.DISKAR_TECH
                    // A CUSTOM contact gets its own bank type only when subchannel equals the
                    // single literal below. Any other subchannel, null included, becomes
                    // OTHER_BANK.
                    TransferContactChannelModel.CUSTOM -> when (it.subchannel) {
                        "RCBC" -> TransferType.RCBC
                        else -> TransferType.OTHER_BANK
                    }
                    // INSTAPAY and PESONET both map to OTHER_BANK, so the resulting transfer type
                    // alone does not tell these two channels apart.
                    TransferContactChannelModel.INSTAPAY -> TransferType.OTHER_BANK
                    TransferContactChannelModel.PESONET -> TransferType.OTHER_BANK
                },
                bankCode = it.bankCode,
                customerId = it.customerId,
                remarks = it.remarks
            )
        }

    // Network channels are mapped to the local model by their declaration order
    private fun TransferContactChannel.toLocalModel(): TransferContactChannelModel =
        when (ordinal) {
            0 -> TransferContactChannelModel.INTERNAL
            1 -> TransferContactChannelModel.PESONET
            2 -> TransferContactChannelModel.INSTAPAY
            3 -> TransferContactChannelModel.CUSTOM
            else -> throw NoWhenBranchMatchedException()
        }
}
