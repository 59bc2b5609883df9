/*
 * Consumer that shows progress on the insurance products view when handed a Disposable.
 */
package unnamed

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class ProductsRefreshConsumer<T>(private val owner: InsuranceProductsPresenter) : Consumer<T> {
    override fun accept(t: T) {
        (t as Disposable)
        owner.view.showProgress()
    }
}
