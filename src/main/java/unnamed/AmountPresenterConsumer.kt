/*
 * RxJava consumer that hides the amount presenter's progress for every emitted value and ignores
 * the value.
 */
package unnamed

import com.jalmevex.mobile.ui.depositwithdraw.amount.OperationAmountPresenter
import io.reactivex.functions.Consumer

class AmountPresenterConsumer<T>(
        private val presenter: OperationAmountPresenter
) : Consumer<T> {

    override fun accept(t: T) {
        presenter.view.hideProgress()
    }

}
