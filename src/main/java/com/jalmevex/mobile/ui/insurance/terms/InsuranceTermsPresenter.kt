/*
 * Loads a site's content and hands it to the view, tracking the subscription in a
 * CompositeDisposable so the screen can cancel it. The loading indicator is shown on subscribe and
 * hidden on any termination, and errors go to an ErrorDispatcher built on the same view.
 */
package com.jalmevex.mobile.ui.insurance.terms

import unnamed.SiteRepository
import unnamed.applySchedulers
import com.jalmevex.mobile.errors.ErrorDispatcher
import unnamed.InsuranceTermsView
import unnamed.RxSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

interface InsuranceTermsPresenterContract {
    fun loadTerms(siteCode: String)
    fun dispose()
    fun onCloseClicked()
}

class InsuranceTermsPresenter(
    private val view: InsuranceTermsView,
    private val rxSchedulers: RxSchedulers,
    private val getWebsiteContentUseCase: SiteRepository
) : InsuranceTermsPresenterContract {

    private val disposables = CompositeDisposable()
    private val errorDispatcher = ErrorDispatcher(view)

    /**
     * clear() cancels tracked subscriptions but leaves the container usable, so loadTerms can run
     * again afterwards, as after a login refresh.
     */
    override fun dispose() = disposables.clear()

    override fun onCloseClicked() = view.onComplete()

    override fun loadTerms(siteCode: String) {
        // doFinally runs after success, error or disposal, so every showLoading is followed by
        // hideLoading.
        getWebsiteContentUseCase.getSite(siteCode)
            .applySchedulers(rxSchedulers)
            .doOnSubscribe { view.showLoading() }
            .doFinally { view.hideLoading() }
            .subscribeBy(
                onError = { errorDispatcher.handleError(it) },
                onSuccess = { view.showErrorMessage(it) }
            )
            .addTo(disposables)
    }
}
