/*
 * Turns transfer contacts and a bank dictionary into one flat search list grouped by transfer
 * type. The contacts pass through three filters in turn, internal, RCBC and other, and each match
 * becomes a contact item with a label. Each non-empty group is headed by a type item, while an
 * empty group adds nothing at all. The groups join in a fixed order, internal, RCBC, then other,
 * and are emitted as a Single. A contact matching more than one filter appears in each group it
 * matches.
 */
package unnamed

import com.jalmevex.mobile.domain.transfer.TransferContactModel
import com.jalmevex.mobile.ui.transfer.TransferType
import com.jalmevex.mobile.ui.transfer.favourites.MapInternalFilter
import com.jalmevex.mobile.ui.transfer.favourites.MapOtherFilter
import com.jalmevex.mobile.ui.transfer.favourites.MapRcbcFilter
import io.reactivex.Single
import io.reactivex.functions.Function

class TransferContactsMapper(
        private val jalmeVexLabel: String,
        private val rcbcLabel: String
) : Function<Pair<List<TransferContactModel>, List<DictionaryModel>>, Single<List<SearchItem>>> {

    override fun apply(input: Pair<List<TransferContactModel>, List<DictionaryModel>>): Single<List<SearchItem>> {
        // The dictionary is used only to label contacts in the other-bank group.
        val bankNameList = input.second

        val jalmevex = input
                .first
                .asSequence()
                .filter(MapInternalFilter)
                .map { SearchItem.TransferContactItem(it, jalmeVexLabel, false) }
                .toList()

        // The header is added only when the group has contacts, so no header ever stands alone.
        val internalTransferType = if (jalmevex.isNotEmpty()) {
            listOf<SearchItem>(SearchItem.TransferTypeItem(TransferType.DISKAR_TECH)) + jalmevex
        } else {
            jalmevex
        }

        val rcbc = input
                .first
                .asSequence()
                .filter(MapRcbcFilter)
                .map { SearchItem.TransferContactItem(it, rcbcLabel, false) }
                .toList()

        val rcbcTransferType = if (rcbc.isNotEmpty()) {
            listOf<SearchItem>(SearchItem.TransferTypeItem(TransferType.RCBC)) + rcbc
        } else {
            rcbc
        }

        val others = input.first.asSequence()
                .filter(MapOtherFilter)
                .map { transferContactModel ->
                    bankNameList.firstOrNull { it.code == transferContactModel.bankCode }
                            .let { SearchItem.TransferContactItem(transferContactModel, it?.value ?: "", false) }
                }
                .toList()

        val otherTransferType = if (others.isNotEmpty()) {
            listOf<SearchItem>(SearchItem.TransferTypeItem(TransferType.OTHER_BANK)) + others
        } else {
            others
        }

        // Example: one internal, no RCBC and two other contacts give five items: the DISKAR_TECH
        // header, the internal contact, the OTHER_BANK header, then both other contacts.
        return Single.just(internalTransferType + rcbcTransferType + otherTransferType)
    }
}
