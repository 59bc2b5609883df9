/*
 * Presenter that turns plan-details events into calls back on its PlanView and runs the cancel
 * request on the RxSchedulers threads. Subscriptions collect in one CompositeDisposable, which
 * dispose() clears.
 */
package com.jalmevex.mobile.ui.telemedicine.availedplandetails.ruralnet

import com.jalmevex.mobile.errors.ErrorDispatcher
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import unnamed.AddonsServiceHolder
import unnamed.PlanView
import unnamed.RxSchedulers
import unnamed.StatusView
import unnamed.applySchedulers

class AvailedRuralNetPlanDetailsPresenter(
    val view: PlanView,
    val rxSchedulers: RxSchedulers,
    val cancelTelemedicineUseCase: AddonsServiceHolder,
) : StatusView {
    val compositeDisposable = CompositeDisposable()
    val errorDispatcher = ErrorDispatcher(view)

    override fun onOtherRemindersClicked() {
        view.showNetworkError()
    }

    // Cancels the availed plan and marks it as cancelled once the request succeeds.
    override fun cancelPlan() {
        // The !! throws before any request if the history item or its id is null. showRetry runs
        // on subscribe, and showLoading runs after either outcome.
        compositeDisposable +=
            cancelTelemedicineUseCase.addonsService
                .cancelTelemedicineOperation(view._presenter.telemedicineHistoryItemModel?.id!!)
                .applySchedulers(rxSchedulers)
                .doOnSubscribe {
                    view.showRetry()
                }.doFinally {
                    view.showLoading()
                }.subscribeBy(
                    {
                        errorDispatcher.handleError(it)
                    },
                    {
                        view._presenter.isCancelled = true
                        view.showEmptyState()
                    },
                )
    }

    override fun loadPlanDetails() {
        view.showAvailedPlanDetails()
        // Throws if the item or its cancellable flag is null.
        if (view._presenter.telemedicineHistoryItemModel?.cancellable!!.not()) {
            view.dismissDialog()
        }
    }

    override fun onCancelClicked() {
        view.hideProgress()
    }

    override fun onOpenTermsClicked() {
        view.showPlans()
    }

    /**
     * clear() keeps the container reusable for later cancelPlan calls.
     */
    override fun dispose() = compositeDisposable.clear()
}
