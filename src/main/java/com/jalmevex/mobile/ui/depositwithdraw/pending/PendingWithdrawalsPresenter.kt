/*
 * Drives a paged list of pending cardless withdrawals and rechecks a single withdrawal when the
 * user picks one. onStart subscribes the view's event consumer to the fetch-state subject, then
 * builds the paged list. That list's data source factory pushes load states into the same subject
 * and shares the presenter's composite disposable. Picking an item queries its current status, and
 * a withdrawal that is no longer pending triggers a fresh list fetch. All subscriptions live in
 * one composite that onFinish clears.
 */
package com.jalmevex.mobile.ui.depositwithdraw.pending

import androidx.paging.PagedList
import androidx.paging.RxPagedListBuilder

import com.jalmevex.mobile.errors.ErrorDispatcher
import com.jalmevex.networkingmodel.withdrawals.CardlessWithdrawalStatus

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject

import org.koin.core.KoinComponent
import unnamed.AccountsRepository
import unnamed.FetchState
import unnamed.GetCardlessWithdrawalOperationUseCase
import unnamed.PagedListView
import unnamed.PaymentFlowListener
import unnamed.PendingWithdrawalModel
import unnamed.PendingWithdrawalsEventConsumer
import unnamed.RxSchedulers
import unnamed.WithdrawalsDataSourceFactory
import unnamed.observeOnMain

class PendingWithdrawalsPresenter(
    val view: PagedListView,
    private val rxSchedulers: RxSchedulers,
    private val accountRepository: AccountsRepository,
    private val getCarldessWithdrawalOperationUseCase: GetCardlessWithdrawalOperationUseCase
) : PaymentFlowListener, KoinComponent {

    /**
     * Cleared rather than disposed in onFinish, so the same composite accepts new subscriptions on
     * the next onStart.
     */
    private val disposables = CompositeDisposable()
    private val fetchStatePublisher = PublishSubject.create<FetchState>()
    private var pagingDisposable: Disposable? = null
    val errorDispatcher = ErrorDispatcher(view)

    override fun onStart() {
        view.refresh()
        // Subscribed before fetchPendingWithdrawals runs because a PublishSubject does not replay,
        // so load states emitted earlier would be lost.
        fetchStatePublisher.observeOnMain(rxSchedulers)
            .subscribe(PendingWithdrawalsEventConsumer<FetchState>(this))
            .addTo(disposables)

        fetchPendingWithdrawals()
    }

    override fun onFinish() {
        disposables.clear()
    }

    override fun onResult(item: PendingWithdrawalModel) {
        getCarldessWithdrawalOperationUseCase(item.id)
            .observeOnMain(rxSchedulers)
            .doOnSubscribe {
                view.showLoading()
            }
            .doFinally {
                view.hideLoading()
            }
            .subscribeBy(
                onError = {
                    errorDispatcher.handleError(it)
                },
                onSuccess = {

                    if (it.status == CardlessWithdrawalStatus.PENDING) {
                        view.showItem(item)
                    } else {
                        // The withdrawal is no longer pending, so the list is rebuilt to drop it.
                        view.showEmpty()
                        fetchPendingWithdrawals()
                    }
                }
            )
            .addTo(disposables)

    }

    fun fetchPendingWithdrawals() {

        // CompositeDisposable.remove also disposes, so a repeated call cancels the previous
        // paged-list stream before starting a new one.
        pagingDisposable?.let { disposables.remove(it) }
        pagingDisposable = accountRepository.getDefaultAccount()
            .flatMapObservable {
                val sourceFactory =
                    WithdrawalsDataSourceFactory(
                        userId = it.customerId,
                        compositeDisposable = disposables,
                        fetchStatePublisher = fetchStatePublisher
                    )

                // The initial load of 90 is three pages of 30, and placeholders stand in for rows
                // not yet loaded. The unbounded max size means loaded pages are never dropped.
                val config =
                    PagedList.Config.Builder()
                        .setInitialLoadSizeHint(90)
                        .setPageSize(30)
                        .setEnablePlaceholders(true)
                        .setMaxSize(Int.MAX_VALUE)
                        .setPrefetchDistance(30)
                        .build()
                RxPagedListBuilder(sourceFactory, config)
                    .buildObservable()
            }
            .observeOnMain(rxSchedulers)
            .subscribeBy(
                onError = {
                    errorDispatcher.handleError(it)
                },
                onNext = {
                    view.showPagedList(it)
                }
            )
            .addTo(disposables)
    }
}
