/*
 * Fetches the share page URL and its allowed hosts together and sends the result to a
 * LoanSearchView. navigateBack holds its subscription in a CompositeDisposable, which dispose
 * empties. Errors go to an ErrorDispatcher built on the same view, and the other navigation
 * methods only forward to the view.
 */
package com.jalmevex.mobile.ui.rewards

import com.jalmevex.mobile.errors.ErrorDispatcher

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Singles
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

import unnamed.GetFindShareAllowedUrlsUseCase
import unnamed.GetFindShareUrlUseCase
import unnamed.LoanSearchView
import unnamed.RxSchedulers
import unnamed.ScreenNavigator
import unnamed.applySchedulers

class RewardsPresenter(
    private val view: LoanSearchView,
    private val rxSchedulers: RxSchedulers,
    private val getFindShareUrlUseCase: GetFindShareUrlUseCase,
    private val getFindShareAllowedUrlsUseCase: GetFindShareAllowedUrlsUseCase
) : ScreenNavigator {

    private val disposables = CompositeDisposable()
    private val errorDispatcher: ErrorDispatcher = ErrorDispatcher(view)

    override fun navigateTo(url: String) {
        view.showSearchHint(url)
    }

    override fun navigateBack() {
        // Each call adds another subscription. zip emits only after both singles succeed, and an
        // error from either goes to onError with no partial result.
        disposables += Singles.zip(
            getFindShareUrlUseCase.execute(),
            getFindShareAllowedUrlsUseCase.execute()
        )
            .applySchedulers(rxSchedulers)
            .doOnSubscribe { view.showLoading() }
            .doFinally { view.hideLoading() }
            .subscribeBy(
                onError = { errorDispatcher.handleError(it) },
                onSuccess = { (findShareUrl, allowedHosts) ->
                    view.showSearchResults(findShareUrl, allowedHosts)
                }
            )
    }

    override fun navigateHome() {
        view.showEmptyResults()
    }

    /**
     * clear, unlike dispose, leaves the composite usable, so later navigateBack calls can still
     * add subscriptions.
     */
    override fun dispose() = disposables.clear()
}
