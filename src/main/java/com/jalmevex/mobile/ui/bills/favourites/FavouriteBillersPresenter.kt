/*
 * Presenter that turns view events into view calls and runs two payment-service flows. Fetching
 * passes 50 to getFavouriteBillers, maps the response to FavouriteBillerItem entries, then runs
 * handleSnackbar and shows either content or the billers. Removing a biller by id starts a new
 * fetch with BILLER_REMOVED once it succeeds. Both flows hide the empty state on subscribe, show
 * it again when they end, and send errors to the ErrorDispatcher. Every subscription, including
 * the snackbar timer, goes into one CompositeDisposable that dispose clears.
 */
package com.jalmevex.mobile.ui.bills.favourites

import com.jalmevex.mobile.domain.bills.FavouriteBillerModel
import com.jalmevex.mobile.errors.ErrorDispatcher
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import unnamed.FavouriteBillerItem
import unnamed.FavouriteBillersPresenterContract
import unnamed.FavouriteBillersResponseMapper
import unnamed.FavouriteBillersView
import unnamed.PaymentsServiceHolder
import unnamed.RxSchedulers
import unnamed.applySchedulers
import unnamed.observeOnMain
import java.util.concurrent.TimeUnit

class FavouriteBillersPresenter(
    val view: FavouriteBillersView,
    val rxSchedulers: RxSchedulers,
    val getFavouriteBillersUseCase: PaymentsServiceHolder,
    val removeFavouriteBillerUseCase: PaymentsServiceHolder
) : FavouriteBillersPresenterContract {

    /**
     * Clear cancels pending fetches, removals and timers but keeps the container usable, so later
     * calls can still add subscriptions.
     */
    private val disposables = CompositeDisposable()
    private val errorDispatcher = ErrorDispatcher(view)

    /**
     * The fetch is asynchronous, so showList runs before any result arrives.
     */
    override fun showSnackbar(snackbarModel: FavouriteBillerSnackbar) {
        fetchFavourites(snackbarModel)
        view.showList()
    }

    override fun onBillerClicked(model: FavouriteBillerModel) {
        view.selectBiller(model)
    }

    override fun onBillerPayClicked(model: FavouriteBillerModel) {
        view.addBiller(model)
    }

    override fun onBillerOptionsRequested(model: FavouriteBillerModel) {
        view.removeBiller(model)
    }

    override fun dispose() {
        disposables.clear()
    }

    override fun onEmptyFavourites() {
        view.hideList()
    }

    override fun onSearchQueryChanged(query: String) {
        view.filterBillers(query)
    }

    /**
     * Only a successful removal reloads the list; on error the list is left as it was.
     */
    override fun removeBiller(model: FavouriteBillerModel) {
        removeFavouriteBillerUseCase.paymentsService.removeFavouriteBiller(model.id)
            .applySchedulers(rxSchedulers)
            .doOnSubscribe { view.hideEmptyState() }
            .doFinally { view.showEmptyState() }
            .subscribeBy(
                onError = { errorDispatcher.handleError(it) },
                onSuccess = { fetchFavourites(FavouriteBillerSnackbar.BILLER_REMOVED) }
            )
            .addTo(disposables)
    }

    fun fetchFavourites(snackbarModel: FavouriteBillerSnackbar) {
        getFavouriteBillersUseCase.paymentsService.getFavouriteBillers(50)
            .map(FavouriteBillersResponseMapper)
            .map(BillerExpansionMapper::mapToExpanded)
            .applySchedulers(rxSchedulers)
            .doOnSubscribe { view.hideEmptyState() }
            .doFinally { view.showEmptyState() }
            .subscribeBy(
                onError = { errorDispatcher.handleError(it) },
                onSuccess = { billers ->
                    handleSnackbar(snackbarModel)

                    if (billers.isEmpty()) {
                        // Zero billers reach this branch; one or more go to showBillers and then
                        // showCancel.
                        view.showContent()
                    } else {
                        view.showBillers(billers)
                        view.showCancel()
                    }
                }
            )
            .addTo(disposables)
    }

    private fun handleSnackbar(snackbar: FavouriteBillerSnackbar) {
        when (snackbar) {
            FavouriteBillerSnackbar.BILLER_ADDED -> view.showLoading()
            FavouriteBillerSnackbar.BILLER_UPDATED -> view.showOverview()
            FavouriteBillerSnackbar.BILLER_REMOVED -> view.showChangeHint()
            else -> Unit
        }

        // Runs once the snackbar has been visible for 1.5 seconds
        Observable.timer(1500, TimeUnit.MILLISECONDS, rxSchedulers.io())
            .observeOnMain(rxSchedulers)
            .subscribeBy(
                onComplete = {
                    view.showConfirm()
                })
            .addTo(disposables)
    }

    private object BillerExpansionMapper {
        /**
         * Keeps the input order and count, with every item set to enabled = false.
         */
        fun mapToExpanded(billers: List<FavouriteBillerModel>): List<FavouriteBillerItem> {
            return billers.map { biller ->
                FavouriteBillerItem(
                    model = biller,
                    enabled = false
                )
            }
        }
    }
}
