/*
 * RxJava Consumer that ignores its value and shows the products presenter's progress indicator.
 */
package unnamed

import io.reactivex.functions.Consumer

class ResultConsumer<T>(private val presenter: InsuranceProductsPresenter) : Consumer<T> {

    override fun accept(result: T) {
        presenter.view.showProgress()
    }
}
