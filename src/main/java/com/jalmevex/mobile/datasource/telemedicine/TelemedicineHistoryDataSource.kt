/*
 * Pages a patient's telemedicine history for the Paging library. Each load zips the product list
 * from accountStore with one history page from telemedicineProductsUseCase, combining them through
 * historyRepository. Loading, loaded and error states go to fetchStatePublisher. Every
 * subscription is added to the caller's compositeDisposable, so the caller can dispose of them.
 */
package com.jalmevex.mobile.datasource.telemedicine

import androidx.paging.PageKeyedDataSource
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import org.koin.core.KoinComponent
import org.koin.core.inject
import unnamed.AddonsApi
import unnamed.AvailedInsuranceState
import unnamed.TelemedicineHistoryItemModel
import unnamed.TelemedicineHistoryMapper
import unnamed.TelemedicineProductsRepository

class TelemedicineHistoryDataSource(
	private val patientId: Long,
	private val compositeDisposable: CompositeDisposable,
	private val fetchStatePublisher: PublishSubject<AvailedInsuranceState>
) : PageKeyedDataSource<Long, TelemedicineHistoryItemModel>(), KoinComponent {

	private val telemedicineProductsUseCase by inject<AddonsApi>()

	private val accountStore by inject<TelemedicineProductsRepository>()

	private val historyRepository by inject<TelemedicineHistoryMapper>()

	override fun loadInitial(
		params: LoadInitialParams<Long>,
		callback: LoadInitialCallback<Long, TelemedicineHistoryItemModel>
	) {

		// The first page uses key 0, passes 1 as the next key and has no previous key. On error
		// only the state publisher is told, and the callback is not invoked.
		fetchProducts(0).subscribeBy(
			onError = {
				fetchStatePublisher.onNext(AvailedInsuranceState.ErrorState(it))
			},
			onSuccess = {
				fetchStatePublisher.onNext(AvailedInsuranceState.LoadedState)
				callback.onResult(it, null, 1)
			}
		).also(compositeDisposable::add)
	}

	// Loads one page of 50 entries and reports the loading state when subscribed.
	fun fetchProducts(pageKey: Long) = Single.zip(
		accountStore.getTelemedicineProducts(),
		telemedicineProductsUseCase.getTelemedicineHistory(patientId, pageKey, 50),
		historyRepository
	).doOnSubscribe {
		// Emitted on each subscription, so observers see LoadingState followed by LoadedState or
		// ErrorState from the load methods.
		fetchStatePublisher.onNext(AvailedInsuranceState.LoadingState)
	}

	// Only forward paging is supported.
	override fun loadBefore(
		params: LoadParams<Long>,
		callback: LoadCallback<Long, TelemedicineHistoryItemModel>
	) {

	}

	override fun loadAfter(
		params: LoadParams<Long>,
		callback: LoadCallback<Long, TelemedicineHistoryItemModel>
	) {

		// Keys count pages, not items: key 1 fetches page 1 and passes 2 as the next key, so
		// requests go 0, 1, 2 as the list grows.
		fetchProducts(params.key).subscribeBy(
			onError = {
				fetchStatePublisher.onNext(AvailedInsuranceState.ErrorState(it))
			},
			onSuccess = {
				fetchStatePublisher.onNext(AvailedInsuranceState.LoadedState)
				callback.onResult(it, params.key + 1)
			}
		).also(compositeDisposable::add)
	}
}
