package com.jalmevex.mobile.datasource.history

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import unnamed.AccountsApi
import unnamed.AvailedInsuranceState
import unnamed.ProspectApplicationItem
import unnamed.RemittanceHistoryMapper
import unnamed.logThrowable
import unnamed.x00

/**
 * Loads one account's remittance history page by page and reports loading, error and loaded states
 * through the publisher.
 */
class HistoryDataSource(
    val accountId: Long,
    val compositeDisposable: CompositeDisposable,
    val accountsService: AccountsApi,
    val historyMapper: RemittanceHistoryMapper,
    val historyFetchStatePublisher: PublishSubject<AvailedInsuranceState>
) : x00<Long, ProspectApplicationItem>() {

    override fun j(item: ProspectApplicationItem) = item.key

    fun loadForward(
        callback: x00.a<ProspectApplicationItem>,
        size: Int, key: Long?
    ) {
        // Disposing the caller's CompositeDisposable cancels requests still in flight.
        compositeDisposable += accountsService.getOperations(accountId, size, key)
            .doOnSubscribe { historyFetchStatePublisher.onNext(AvailedInsuranceState.LoadingState) }
            .flatMap(historyMapper)
            .subscribeBy({
                historyFetchStatePublisher.onNext(AvailedInsuranceState.ErrorState(it))
                logThrowable(it)
            }, {
                // LoadedState is published before the items reach the callback.
                historyFetchStatePublisher.onNext(AvailedInsuranceState.LoadedState)
                callback.a(it)
            })
    }
}
