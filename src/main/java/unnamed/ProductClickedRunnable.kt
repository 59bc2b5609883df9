/*
 * RxJava Action that follows two parent links from the product click callback to a view and
 * refreshes it.
 */
package unnamed

import com.jalmevex.mobile.ui.buyload.products.BuyLoadProductClickCallback
import io.reactivex.functions.Action

class ProductClickedRunnable(private val source: BuyLoadProductClickCallback) : Action {
    override fun run() {
        this.source.parent.parent.view.refresh()
    }
}
