/*
 * Pages an account's operation history into ProspectApplicationItem rows for the Paging library,
 * keyed by each item's rowNum. Initial and later loads both call loadForward. It requests a page
 * from AccountsApi, maps the response through RemittanceHistoryMapper and hands the list to the
 * paging callback. Loading, error and loaded states go out on the shared PublishSubject. Each
 * subscription joins the caller's CompositeDisposable, so clearing that disposable cancels pending
 * requests.
 */
package com.jalmevex.mobile.datasource.history

import androidx.paging.ItemKeyedDataSource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import unnamed.AccountsApi
import unnamed.AvailedInsuranceState
import unnamed.ProspectApplicationItem
import unnamed.RemittanceHistoryMapper
import unnamed.logThrowable

class HistoryDataSource(
    val accountId: Long,
    val compositeDisposable: CompositeDisposable,
    val accountsService: AccountsApi,
    val historyMapper: RemittanceHistoryMapper,
    val historyFetchStatePublisher: PublishSubject<AvailedInsuranceState>
) : ItemKeyedDataSource<Long, ProspectApplicationItem>() {

    /**
     * The last loaded item's rowNum becomes params.key for loadAfter; a page ending at rowNum 30
     * makes the next request pass key 30.
     */
    override fun getKey(item: ProspectApplicationItem) = item.rowNum

    /**
     * LoadInitialCallback extends LoadCallback, so it can be passed here. A null key asks for the
     * newest page, and with pageSize 30 and default Config the initial size is usually 90.
     */
    override fun loadInitial(params: LoadInitialParams<Long>, callback: LoadInitialCallback<ProspectApplicationItem>) =
        loadForward(callback, params.requestedLoadSize, null)

    override fun loadAfter(params: LoadParams<Long>, callback: LoadCallback<ProspectApplicationItem>) =
        loadForward(callback, params.requestedLoadSize, params.key)

    // History pages only forward, from the newest operation.
    override fun loadBefore(params: LoadParams<Long>, callback: LoadCallback<ProspectApplicationItem>) = Unit

    fun loadForward(
        callback: LoadCallback<ProspectApplicationItem>,
        size: Int, key: Long?
    ) {
        // LoadingState is sent on subscribe, before the request runs. On error the paging callback
        // is not called, so that page is not delivered.
        compositeDisposable += accountsService.getOperations(accountId, size, key)
            .doOnSubscribe { historyFetchStatePublisher.onNext(AvailedInsuranceState.LoadingState) }
            .flatMap(historyMapper)
            .subscribeBy({
                historyFetchStatePublisher.onNext(AvailedInsuranceState.ErrorState(it))
                it.logThrowable()
            }, {
                historyFetchStatePublisher.onNext(AvailedInsuranceState.LoadedState)
                callback.onResult(it)
            })
    }
}
