package unnamed

import com.jalmevex.mobile.errors.ErrorDispatcher
import io.reactivex.rxkotlin.subscribeBy

class AvailablePlansPresenter(
        private val view: ListView2,
        private val rxSchedulers: RxSchedulers,
        private val getTelemedicineProductsUseCase: TelemedicineProductsRepository
) : PaymentPlanListener {

    private val disposables = CompositeDisposable()
    private val errorDispatcher = ErrorDispatcher(view)

    override fun fetchPlans() {
        disposables += applySchedulers(getTelemedicineProductsUseCase.getTelemedicineProducts(), rxSchedulers)
                .doFinally(RefreshRunnable2(this))
                .subscribeBy(
                        onSuccess = FetchPlans2(this),
                        onError = FetchPlans3(this)
                )
        // Runs right after subscribing, not when results arrive.
        view.hideList()
    }

    override fun onStop() {
        // clear disposes pending requests but keeps the container usable for the next fetchPlans.
        disposables.clear()
    }

    override fun onResult(item: TelemedicinePlanModel) {
        with(view.presenter) {
            // The plan is stored on the view's presenter before the view adds it.
            telemedicinePlanModel = item
        }
        view.addItem(item)
    }
}
