/*
 * Loads telemedicine products when the screen starts and hands the result to the
 * FetchPlansOnSuccess or FetchPlansOnError handlers, with RefreshRunnable2 run once the request
 * ends either way. The subscription lives in a shared CompositeDisposable that onStop empties.
 */
package unnamed

import com.jalmevex.mobile.ui.telemedicine.plans.available.FetchPlansOnError
import com.jalmevex.mobile.ui.telemedicine.plans.available.FetchPlansOnSuccess

import com.jalmevex.mobile.errors.ErrorDispatcher
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy

class AvailablePlansPresenter(
        val view: AvailablePlansView,
        private val rxSchedulers: RxSchedulers,
        private val getTelemedicineProductsUseCase: TelemedicineProductsRepository
) : PaymentPlanListener {

    private val disposables = CompositeDisposable()
    val errorDispatcher = ErrorDispatcher(view)

    override fun onStart() {
        // doFinally runs after success, error or disposal, so RefreshRunnable2 also runs when
        // onStop cancels the request.
        disposables += getTelemedicineProductsUseCase.getTelemedicineProducts().applySchedulers(rxSchedulers)
                .doFinally(RefreshRunnable2(this))
                .subscribeBy(
                        onSuccess = FetchPlansOnSuccess(this),
                        onError = FetchPlansOnError(this)
                )
        // Runs right after subscribing, not after the result arrives.
        view.hideList()
    }

    override fun onStop() {
        // clear() disposes pending work but keeps the container usable, so a later onStart can add
        // again.
        disposables.clear()
    }

    override fun onResult(item: TelemedicinePlanModel) {
        with(view.getPresenter()) {
            // Stored on the view's presenter before the item is shown.
            telemedicinePlanModel = item
        }
        view.addItem(item)
    }
}
