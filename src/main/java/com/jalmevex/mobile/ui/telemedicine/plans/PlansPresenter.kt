package com.jalmevex.mobile.ui.telemedicine.plans

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import unnamed.AccountRepository
import unnamed.GetTelemedicineHistoryUseCase
import unnamed.PlansPresenterContract
import unnamed.PlansRefreshRunnable
import unnamed.PlansView
import unnamed.RxSchedulers
import unnamed.TelemedicinePlansFunction
import unnamed.observeOnMain

class PlansPresenter(
    val view: PlansView,
    val rxSchedulers: RxSchedulers,
    val accountRepository: AccountRepository,
    val getTelemedicineHistoryUseCase: GetTelemedicineHistoryUseCase
) : PlansPresenterContract {

    /**
     * Every subscription goes here. onComplete clears it, and the presenter can still subscribe
     * again afterwards.
     */
    private val disposables = CompositeDisposable()

    override fun checkIfHistoryIsEmpty() {
        // A failed lookup shows the empty state, the same as an empty result.
        disposables += accountRepository.getDefaultAccount()
            .flatMap(TelemedicinePlansFunction(this))
            .observeOnMain(rxSchedulers)
            .subscribeBy(
                onError = { view.showEmptyHistory() },
                onSuccess = { if (it.isEmpty()) view.showEmptyHistory() else view.showHistory() }
            )
    }

    override fun checkIfFromSummary() {
        if (view.getSummaryViewModel().seeAvailedProducts) {
            // Waits 200 ms off the main thread, then shows the plans on the main thread.
            disposables += Observable.timer(200, TimeUnit.MILLISECONDS, Schedulers.computation())
                .observeOnMain(rxSchedulers)
                .subscribeBy {
                    view.showPlansFromSummary()
                }
        }
    }

    override fun onError() {
        if (view.getSummaryViewModel().cancelled) {
            // The refresh runs when the one-second wait ends, and also if onComplete disposes the
            // wait first.
            view.showProgress()
            // The first tick is 0, so this completes after one second.
            disposables += Observable.interval(1, TimeUnit.SECONDS)
                .takeUntil { it == 0L }
                .observeOnMain(rxSchedulers)
                .doFinally(PlansRefreshRunnable(this))
                .subscribe()
        }
    }

    override fun onComplete() {
        disposables.clear()
    }
}
