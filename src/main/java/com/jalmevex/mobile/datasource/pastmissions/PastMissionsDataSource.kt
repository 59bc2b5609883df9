/*
 * Loads a user's past missions from the gamification API one page at a time for the Paging
 * library, using the page index as the key. Each load runs the API call, maps the response to
 * MissionModel items and reports loading, error and loaded states through the shared publisher.
 * Every subscription goes into the caller's CompositeDisposable, so disposing it cancels any loads
 * still running.
 */
package com.jalmevex.mobile.datasource.pastmissions

import androidx.paging.PageKeyedDataSource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import org.koin.core.KoinComponent
import org.koin.core.inject
import unnamed.AvailedInsuranceState
import unnamed.GamificationApi
import unnamed.MissionModel
import unnamed.MissionResponseMapper

class PastMissionsDataSource(
    private val userId: Long,
    private val compositeDisposable: CompositeDisposable,
    private val fetchStatePublisher: PublishSubject<AvailedInsuranceState>
) : PageKeyedDataSource<Long, MissionModel>(), KoinComponent {

    private val gamificationService: GamificationApi by inject()
    private val pastMissionsMapper: MissionResponseMapper by inject()

    override fun loadAfter(params: LoadParams<Long>, callback: LoadCallback<Long, MissionModel>) {
        compositeDisposable.add(loadMissions(params.key) {
            // The next key is the current page plus one, so page 2 leads to page 3; it is never
            // null here.
            callback.onResult(it, params.key + 1)
        })
    }

    /**
     * Left empty, so no pages before the first one are ever requested.
     */
    override fun loadBefore(params: LoadParams<Long>, callback: LoadCallback<Long, MissionModel>) {
    }

    override fun loadInitial(
        params: LoadInitialParams<Long>,
        callback: LoadInitialCallback<Long, MissionModel>
    ) {
        // Ignores the requested size and always starts at page 0, with no previous key and 1 as
        // the next key.
        compositeDisposable.add(loadMissions(0L) {
            callback.onResult(it, null, 1)
        })
    }

    private fun loadMissions(page: Long, onResult: (List<MissionModel>) -> Unit): Disposable {
        // Each request asks for 50 items, the same as the module's page size.
        return gamificationService.getPastMissions(userId, page, 50)
            .doOnSubscribe {
                // Reported when the request is subscribed, before any result arrives.
                fetchStatePublisher.onNext(AvailedInsuranceState.LoadingState)
            }
            .map(pastMissionsMapper)
            .subscribeBy(onError = {
                fetchStatePublisher.onNext(AvailedInsuranceState.ErrorState(it))
            }, onSuccess = {
                fetchStatePublisher.onNext(AvailedInsuranceState.LoadedState)
                onResult(it)
            })
    }
}
