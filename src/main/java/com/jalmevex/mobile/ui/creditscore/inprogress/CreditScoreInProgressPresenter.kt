/*
 * Polls the credit score repository and, once a score arrives, marks scoring as activated and
 * reports success to the view. hideLoading starts the polling and showLoading disposes it through
 * one shared CompositeDisposable. setRetryEnabled just forwards to the view's own loading methods.
 */
package com.jalmevex.mobile.ui.creditscore.inprogress

import com.jalmevex.mobile.domain.creditscore.CreditScoreState
import com.jalmevex.mobile.errors.ErrorDispatcher
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import unnamed.CreditScoreRepository
import unnamed.CreditScoreStorage
import unnamed.LoadingView
import unnamed.ResultView
import unnamed.RxSchedulers
import unnamed.observeOnMain

class CreditScoreInProgressPresenter(
    private val view: ResultView,
    private val rxSchedulers: RxSchedulers,
    private val readCreditScoreUseCase: CreditScoreRepository,
    private val creditScoringStateProvider: CreditScoreStorage
) : LoadingView {


    private val compositeDisposable = CompositeDisposable()
    private val errorDispatcher = ErrorDispatcher(view)


    override fun showLoading() {
        // Dispose any active subscription that isn't needed anymore
        compositeDisposable.clear()
    }

    /**
     * The first error ends the stream, so polling stops until hideLoading is called again, while a
     * success does not stop it. Ticks arrive on the computation scheduler and flatMapSingle does
     * not wait for the previous request, so a request slower than 30 seconds overlaps the next
     * one.
     */
    override fun hideLoading() {
        // Check the score right away and then every 30 seconds
        Observable
            .interval(0, 30, TimeUnit.SECONDS, Schedulers.computation())
            .flatMapSingle { readCreditScoreUseCase.getCreditScore() }
            .observeOnMain(rxSchedulers)
            .subscribeBy(onError = {
                errorDispatcher.dispatchError(it)
            }, onNext = {
                it.score?.let {
                    // A null score leaves the stored state unchanged and polling goes on.
                    with(creditScoringStateProvider) {
                        state = CreditScoreState.ACTIVATED
                    }
                    view.showSuccess()
                }
            })
            .addTo(compositeDisposable)
    }

    override fun setRetryEnabled(retryEnabled: Boolean) {
       if(retryEnabled) view.hideLoading() else view.showLoading()
    }
}
