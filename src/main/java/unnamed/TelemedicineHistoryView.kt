/*
 * Declares a telemedicine history screen: a paged item list, one item's details or cancellation,
 * and a summary view model.
 */
package unnamed

import androidx.paging.PagedList

interface TelemedicineHistoryView : BaseView {

    val summaryViewModel: TelemedicineSummaryViewModel

    fun showItems(items: PagedList<TelemedicineHistoryItemModel>)

    fun showItemDetails(item: TelemedicineHistoryItemModel)

    fun showItemCancel(item: TelemedicineHistoryItemModel)

}
