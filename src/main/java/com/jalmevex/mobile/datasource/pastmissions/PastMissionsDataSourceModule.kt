/*
 * Registers with Koin the objects needed to page a user's past missions. The named factory takes a
 * user id, a CompositeDisposable and a state publisher at resolution time and returns an
 * Observable of paged lists. The unnamed factory builds the MissionResponseMapper that the data
 * source injects.
 */
package com.jalmevex.mobile.datasource.pastmissions

import androidx.paging.PagedList
import androidx.paging.RxPagedListBuilder
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import org.koin.core.qualifier.named
import org.koin.dsl.module
import unnamed.AvailedInsuranceState
import unnamed.MissionModel
import unnamed.MissionResponseMapper
import unnamed.PastMissionsDataSourceFactory

val pastMissionsDataSourceModule = module {
    factory(named("PAST_MISSIONS_DATA_SOURCE")) {
        (userId: Long, compositeDisposable: CompositeDisposable, fetchStatePublisher: PublishSubject<AvailedInsuranceState>) ->

        val pastMissionsPagedList: Observable<PagedList<MissionModel>>

        // Pages of 50 with a prefetch distance of 50. The initial hint of 150 covers three pages,
        // but the data source still loads only page 0 at first. A max size of Int.MAX_VALUE keeps
        // every loaded page.
        pastMissionsPagedList = RxPagedListBuilder(
            PastMissionsDataSourceFactory(
                userId = userId,
                compositeDisposable = compositeDisposable,
                fetchStatePublisher = fetchStatePublisher
            ), PagedList.Config.Builder()
                .setPageSize(50)
                .setPrefetchDistance(50)
                .setEnablePlaceholders(true)
                .setInitialLoadSizeHint(150)
                .setMaxSize(Int.MAX_VALUE)
                .build()
        )
            .buildObservable()

        return@factory pastMissionsPagedList
    }

    // Because this is a factory, each injection gets a new mapper, built with the currency
    // formatter resolved from Koin.
    factory {
        MissionResponseMapper(currencyFormatter = get())
    }
}
