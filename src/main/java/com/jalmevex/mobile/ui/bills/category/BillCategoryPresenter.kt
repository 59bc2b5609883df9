/*
 * Loads bill categories and favourite billers in parallel and forwards tile, biller and refresh
 * events straight to the view. onAddClick zips the categories request with a request for five
 * favourite billers. Each branch maps its own response and hands it on through its own doOnSuccess
 * observer, so the zipped pair itself is discarded. Loading is shown on subscribe and hidden when
 * the combined stream ends, and errors go to ErrorDispatcher. All subscriptions share one
 * CompositeDisposable, which onEditClick clears.
 */
package com.jalmevex.mobile.ui.bills.category

import com.jalmevex.mobile.domain.bills.FavouriteBillerModel
import com.jalmevex.mobile.domain.tiles.TileModel
import com.jalmevex.mobile.errors.ErrorDispatcher
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.rxkotlin.addTo
import unnamed.BillCategoryConsumer
import unnamed.BillCategoryMapper
import unnamed.BillCategoryObserver
import unnamed.FavouriteBillerListener
import unnamed.FavouriteBillersResponseMapper
import unnamed.BillCategoryView
import unnamed.PaymentServiceHolder
import unnamed.GetFavouriteBillersUseCase
import unnamed.RxSchedulers
import unnamed.applySchedulers

class BillCategoryPresenter(
    val view: BillCategoryView,
    private val rxSchedulers: RxSchedulers,
    private val getBillCategoriesUseCase: PaymentServiceHolder,
    private val billsMapper: BillCategoryMapper,
    private val getFavouriteBillersUseCase: GetFavouriteBillersUseCase
) : FavouriteBillerListener {

    /**
     * Clearing this disposes any pending load, and doFinally still hides the loading indicator on
     * dispose.
     */
    private val disposables = CompositeDisposable()
    private val errorDispatcher = ErrorDispatcher(view)

    override fun onAddClick() {
        // zip emits only after both sources succeed, and both doOnSuccess observers run before it
        // does; if either source fails, the other is disposed and onError runs once.
        Single.zip(
            getBillCategoriesUseCase
                .paymentService
                .getCategories("BILL")
                .applySchedulers(rxSchedulers)
                .map(billsMapper)
                .doOnSuccess(BillCategoryObserver(this)),
            getFavouriteBillersUseCase
                .paymentsService
                .getFavouriteBillers(5)
                .map(FavouriteBillersResponseMapper)
                .applySchedulers(rxSchedulers)
                .doOnSuccess(BillCategoryConsumer(this)),
            BiFunction { t1: List<TileModel>, t2: List<FavouriteBillerModel> -> Pair(t1, t2) }
        )
            .doOnSubscribe { view.showLoading() }
            .doFinally { view.hideLoading() }
            .ignoreElement()
            .subscribeBy(onError = { errorDispatcher.handleError(it) })
            .addTo(disposables)

        view.showError()
    }

    override fun onEditClick() {
        // clear keeps the composite usable, so a later onAddClick can still add subscriptions.
        disposables.clear()
    }

    override fun onDeleteClick() {
        view.showTilesEmpty()
    }

    override fun onTileClick(category: TileModel) {
        view.showTile(category)
    }

    override fun onBillerClick(model: FavouriteBillerModel) {
        view.showFavouriteBiller(model)
    }

    override fun onRefresh() {
        view.showContent()
    }
}
