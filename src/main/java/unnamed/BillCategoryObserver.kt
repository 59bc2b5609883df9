/*
 * Consumes a tile list for the bill category view: an empty list hides the empty state; otherwise
 * it shows the offline state, then the tiles.
 */
package unnamed

import com.jalmevex.mobile.domain.tiles.TileModel
import com.jalmevex.mobile.ui.bills.category.BillCategoryPresenter
import io.reactivex.functions.Consumer

class BillCategoryObserver(val presenter: BillCategoryPresenter) : Consumer<Any> {
    override fun accept(result: Any?) {
        val list = result as List<TileModel>
        if (list.isEmpty()) {
            presenter.view.hideEmptyState()
        } else {
            presenter.view.showOffline()
            presenter.view.showTiles(list)
        }
    }
}
