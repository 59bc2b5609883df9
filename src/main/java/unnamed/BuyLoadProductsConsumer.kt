/*
 * On subscription, reaches through the product click callback's two owner levels to show the
 * view's loading indicator.
 */
package unnamed

import com.jalmevex.mobile.ui.buyload.products.ProductClickedCallback
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class BuyLoadProductsConsumer<T>(
    private val listener: ProductClickedCallback,
) : Consumer<Disposable> {
    override fun accept(t: Disposable) {
        this.listener.owner.owner.view.showLoading()
    }
}
