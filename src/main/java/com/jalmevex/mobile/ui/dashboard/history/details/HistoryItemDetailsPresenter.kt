/*
 * Loads one operation's details when started: it fetches them by the view's account and operation
 * ids, maps them, shows progress while the request runs and hands either the result or the error
 * to the view. Subscriptions are gathered so onStop can drop them, and showContent and hideContent
 * only forward to the view.
 */
package com.jalmevex.mobile.ui.dashboard.history.details

import com.jalmevex.mobile.errors.ErrorDispatcher
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import unnamed.ContentView
import unnamed.HistoryDependencies
import unnamed.ReaderView
import unnamed.RxSchedulers
import unnamed.applySchedulers

internal class HistoryItemDetailsPresenter(
        private val view: ReaderView,
        private val historyItemDetailsUseCase: HistoryDependencies,
        private val rxSchedulers: RxSchedulers
) : ContentView {

    private val disposables = CompositeDisposable()

    override fun onStart() {
        view.openTarget()
        historyItemDetailsUseCase.accountsService.getOperationDetails(view.accountId, view.operationId)
                .map(historyItemDetailsUseCase.historyItemDetailsMapper)
                .applySchedulers(rxSchedulers)
                .doOnSubscribe { view.showProgress() }
                .doFinally(view::hideProgress)
                .subscribeBy(
                        onError = { ErrorDispatcher(view).handleError(it) },
                        onSuccess = view::showDetails
                )
                .addTo(disposables)
    }

    /**
     * clear, unlike dispose, leaves the container usable, so a later onStart can subscribe again.
     */
    override fun onStop() = disposables.clear()

    override fun showContent() = view.close()

    override fun hideContent() = view.animateContent()
}
