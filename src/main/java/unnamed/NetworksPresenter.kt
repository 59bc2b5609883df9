/*
 * Loads the "TOP_UP" payment categories and hands them to the view. getProductCategories builds
 * one Rx chain from the payments service through the network mapper and adds it to a
 * CompositeDisposable. Failures go to an ErrorDispatcher built on the same view.
 */
package unnamed

import com.jalmevex.mobile.errors.ErrorDispatcher
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

class NetworksPresenter(
    private val view: InsuranceView,
    private val rxSchedulers: RxSchedulers,
    private val getProductCategoriesUseCase: PaymentDependencies
) : ProductCategoriesContract {

    private val disposables = CompositeDisposable()
    val errorDispatcher = ErrorDispatcher(view)

    /**
     * Progress is shown on subscribe and hidden in doFinally, so it clears after success and error
     * alike.
     */
    override fun getProductCategories() {
        getProductCategoriesUseCase
            .paymentService
            .getPaymentCategories("TOP_UP")
            .map(getProductCategoriesUseCase.networkMapper)
            .applySchedulers(rxSchedulers)
            .doOnSubscribe { view.showProgress() }
            .doFinally { view.hideProgress() }
            .subscribeBy(
                onSuccess = { view.showAccounts(it) },
                onError = { errorDispatcher.handleError(it) }
            ).addTo(disposables)
    }
}

/** The networks screen's name for the payments API and network mapper it loads through. */
typealias NetworkUseCase = PaymentDependencies
