/*
 * A sealed set of search-list entries, each giving a search criteria string. Transfer type items
 * give an empty string, while contact items, which also carry a mutable selected flag, pass on
 * their contact model's criteria.
 */
package unnamed

import com.jalmevex.mobile.domain.transfer.TransferContactModel
import com.jalmevex.mobile.ui.transfer.TransferType

sealed class SearchItem : SearchCriteriaProvider {
    class TransferTypeItem(val transferType: TransferType) : SearchItem() {
        override val searchCriteria: String
            get() = ""
    }

    class TransferContactItem(
        val model: TransferContactModel,
        val bankName: String,
        var selected: Boolean
    ) : SearchItem(), SearchCriteriaProvider {
        override val searchCriteria: String
            get() = model.searchCriteria
    }
}
