/*
 * Rx consumer that shows the received list on the bill category presenter's view, or shows its
 * empty state if the list has no items.
 */
package unnamed

import com.jalmevex.mobile.ui.bills.category.BillCategoryPresenter
import io.reactivex.functions.Consumer

class BillCategoryConsumer<T>(private val presenter: BillCategoryPresenter) : Consumer<T> {

    @Suppress("UNCHECKED_CAST")
    override fun accept(t: T) = if ((t as List<Nothing>).isEmpty()) {
        presenter.view.showEmptyState()
    } else {
        presenter.view.showFavouriteBillers(t)
    }
}
