/*
 * An RxJava Consumer that takes a Disposable, ignores it, and shows the loan categories
 * presenter's loading state.
 */
package unnamed

import com.jalmevex.mobile.ui.loans.loantypes.categories.LoanCategoriesPresenter
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class LoanCategoriesConsumer<T>(private val presenter: LoanCategoriesPresenter) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        presenter.view.showLoading()
    }
}
