/*
 * Supplies a paging list with one customer's pending cardless withdrawals, 50 per page.
 * loadInitial fetches page 0 and returns next key 1; loadAfter fetches the page in its key and
 * returns key + 1, so keys are zero-based page indexes. Each fetch reports loading, loaded or
 * error through the shared publisher and adds its subscription to the caller's composite
 * disposable, so disposing that container cancels requests in flight. Backward loads return
 * nothing.
 */
package com.jalmevex.mobile.datasource.withdrawals

import androidx.paging.PageKeyedDataSource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import org.joda.time.format.DateTimeFormatter
import org.koin.core.KoinComponent
import org.koin.core.inject
import org.koin.core.qualifier.named
import com.jalmevex.networkingmodel.withdrawals.CardlessWithdrawalStatus
import unnamed.AddonsApi
import unnamed.AvailedInsuranceState
import unnamed.PendingWithdrawalModel

class WithdrawalsDataSource(
    private val customerId: Long,
    private val compositeDisposable: CompositeDisposable,
    private val fetchStatePublisher: PublishSubject<AvailedInsuranceState>
): PageKeyedDataSource<Long, PendingWithdrawalModel>(), KoinComponent {
    private val addonsService: AddonsApi by inject()
    private val dateTimeFormatter: DateTimeFormatter by inject(named("BEAN_ISO_DATE_FORMATTER"))


    override fun loadInitial(params: LoadInitialParams<Long>, callback: LoadInitialCallback<Long, PendingWithdrawalModel>) {
        compositeDisposable.add(fetchWithdrawals(page = 0) {
            // No previous key, since page 0 is the first page.
            callback.onResult(it, null, 1)
        })
    }



    override fun loadAfter(params: LoadParams<Long>, callback: LoadCallback<Long, PendingWithdrawalModel>) {
        val currentPage = params.key
        compositeDisposable.add(fetchWithdrawals(page = currentPage) {
            // Key 3 fetches page 3 and hands back 4 as the next key.
            callback.onResult(it, currentPage + 1)
        })

    }


    override fun loadBefore(params: LoadParams<Long>, callback: LoadCallback<Long, PendingWithdrawalModel>) {
        // Only forward paging is supported
    }

    /**
     * On failure the paging callback is never called, so the failure reaches observers only
     * through the publisher.
     */
    fun fetchWithdrawals(
        page: Long,
        callback: (data: List<PendingWithdrawalModel>) -> Unit
    ): Disposable {
        return addonsService
            .getPendingWithdrawals(customerId, page, 50, CardlessWithdrawalStatus.PENDING)
            .doOnSubscribe {
                // Loading is emitted on subscribe, before the request is sent.
                fetchStatePublisher.onNext(AvailedInsuranceState.LoadingState)
            }
            .map {
                // Each result record becomes one model, keeping the server's order.
                it.result.map { f->
                    PendingWithdrawalModel(
                        id = f.id,
                        referenceNumber = f.referenceNo,
                        amount = f.amount,
                        date = dateTimeFormatter.parseDateTime(f.registeredOn),
                        isCustomerWithdrawal = f.customerWithdrawal,
                        qrString = f.qrString
                    )
                }
            }
            .subscribeBy(
                onError = {
                    fetchStatePublisher.onNext(AvailedInsuranceState.ErrorState(it))
                },
                onSuccess = {
                    fetchStatePublisher.onNext(AvailedInsuranceState.LoadedState)
                    callback(it)
                }
            )
    }
}
