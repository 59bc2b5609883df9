/*
 * Loads billers of type BILL from the payments repository, maps them, and moves the view through
 * loading, content, error and back-navigation states. The search text is kept separately and
 * reapplied after each load, so a filter typed before data arrives still takes effect.
 * Subscriptions are collected so onDestroy can release them.
 */
package com.jalmevex.mobile.ui.bills.biller

import com.jalmevex.mobile.domain.payments.PaymentProductModel
import com.jalmevex.mobile.errors.ErrorDispatcher
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import unnamed.PaymentProductMapper
import unnamed.PaymentProductsView
import unnamed.PaymentsService
import unnamed.RxSchedulers
import unnamed.SelectBillerContract
import unnamed.applySchedulers

class SelectBillerPresenter(
    private val view: PaymentProductsView,
    private val rxSchedulers: RxSchedulers,
    private val getBillersUseCase: PaymentsService,
    private val paymentProductMapper: PaymentProductMapper
) : SelectBillerContract {

    private val disposables = CompositeDisposable()
    /**
     * Latest filter from onSearchTextChanged, empty until the user types.
     */
    private var searchText: String = ""

    override fun onDestroy() {
        // clear() disposes pending loads but leaves the composite usable for later loadBillers
        // calls.
        disposables.clear()
    }

    override fun retry() {
        view.onRetry()
    }

    override fun loadBillers(searchText: String?) {
        view.showLoading()
        disposables += getBillersUseCase.repository.getBills("BILL", searchText)
            .applySchedulers(rxSchedulers)
            .doOnSubscribe {
                view.showLoading()
            }
            .doFinally {
                // Runs on success, error or disposal, so loading is hidden in every case.
                view.hideLoading()
            }
            .map(paymentProductMapper)
            .subscribeBy(
                onError = {
                    ErrorDispatcher(view).handleError(it)
                },
                onSuccess = {
                    if (it.isEmpty()) {
                        // An empty list sends the user back instead of showing an empty screen.
                        view.onBackPressed()
                    } else {
                        view.showContent()
                        view.showPaymentProducts(it)
                        // Uses the stored field, not the loadBillers parameter that was sent to
                        // the repository.
                        view.search(this.searchText)
                    }
                }
            )
    }

    override fun onSearchTextChanged(searchText: String) {
        this.searchText = searchText
        view.search(searchText)
    }

    override fun onBillerSelected(biller: PaymentProductModel) {
        view.showPaymentProductDetails(biller)
    }
}
