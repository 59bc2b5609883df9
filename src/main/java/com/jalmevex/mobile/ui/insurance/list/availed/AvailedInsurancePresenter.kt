/*
 * The presenter drives the availed-insurance screen. onStart first subscribes a result handler to
 * the fetch-state publisher on the main thread. It then loads the first account and passes it to a
 * products mapper that receives the presenter itself. The mapper's item lists go to the view, and
 * errors go to the error dispatcher. Every subscription lands in one CompositeDisposable, and
 * onStop clears it without disposing it, so a later onStart can subscribe again.
 */
package com.jalmevex.mobile.ui.insurance.list.availed

import com.jalmevex.mobile.errors.ErrorDispatcher
import com.jalmevex.networkingmodel.insurance.InsuranceStatus
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import org.koin.core.KoinComponent
import unnamed.AccountRepository
import unnamed.AvailedInsuranceModel
import unnamed.AvailedInsuranceProductsMapper
import unnamed.AvailedInsuranceResultHandler
import unnamed.AvailedInsuranceView
import unnamed.AvailedInsuranceState
import unnamed.RxSchedulers
import unnamed.ViewCallbacks
import unnamed.observeOnMain

class AvailedInsurancePresenter(
    val view: AvailedInsuranceView,
    private val rxSchedulers: RxSchedulers,
    private val accountRepository: AccountRepository
) : ViewCallbacks, KoinComponent {

    val disposables = CompositeDisposable()
    /**
     * A PublishSubject delivers only to current subscribers, so states emitted before the handler
     * subscribes in onStart are lost.
     */
    val fetchStatePublisher: PublishSubject<AvailedInsuranceState>
        = PublishSubject.create()
    val errorDispatcher = ErrorDispatcher(view)

    override fun onStart() {

        fetchStatePublisher
            .observeOnMain(rxSchedulers)
            .subscribe(
                AvailedInsuranceResultHandler(this)
            ).addTo(disposables)

        accountRepository
            .getFirstAccount()
            .flatMapObservable(
                AvailedInsuranceProductsMapper(this)
            )
            .observeOnMain(rxSchedulers)
            .subscribeBy(
                onNext = { items ->
                    if(items.isEmpty()) {
                        view.hideRetry()
                    } else {
                        view.submitList(items)
                    }
                },
                onError = {
                    errorDispatcher.handleError(it)
                }
            )
            .addTo(disposables)

        // This runs as soon as both subscriptions are set up, not when the fetch delivers items.
        view.hideLoading()
    }

    override fun onStop() {
        disposables.clear()
    }

    override fun showDetails(model: AvailedInsuranceModel) {
        model.status.let {
            // canResume is true only for CANCELLED or REFUNDED; any other status passes false.
            view.updateItem(
                model = model,
                canResume = it == InsuranceStatus.CANCELLED || it == InsuranceStatus.REFUNDED
            )
        }
    }

    override fun showProgress() {
        view.showSecondStep()
    }

    override fun hideProgress() {
        view.showRetry()
        // The retry view is hidden again 1500 ms later, on the main thread. The timer is added to
        // disposables, so an onStop before it fires cancels it and the retry view stays shown.
        Observable
            .timer(1500, TimeUnit.MILLISECONDS, rxSchedulers.io())
            .observeOnMain(rxSchedulers)
            .subscribeBy(
                onComplete = { view.hideRetry() }
            )
            .addTo(disposables)
    }
}
