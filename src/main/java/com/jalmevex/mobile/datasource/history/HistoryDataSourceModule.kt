/*
 * Koin definitions for the history list: a named factory builds a HistoryDataSourceFactory from
 * runtime parameters and wraps it in an Observable of PagedList. A single RemittanceHistoryMapper
 * is shared by every list.
 */
package com.jalmevex.mobile.datasource.history

import androidx.paging.Config
import androidx.paging.RxPagedListBuilder
import com.jalmevex.mobile.R
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module
import unnamed.AvailedInsuranceState
import unnamed.HistoryDataSourceFactory
import unnamed.RemittanceHistoryMapper

val historyDataSourceModule = module {
    // Callers must pass parametersOf(accountId, compositeDisposable, publisher) in this order,
    // because Koin destructures them by position. Each call yields a new Observable.
    factory(named("HISTORY_DATA_SOURCE")) { (accountId: Long,
                                             compositeDisposable: CompositeDisposable,
                                             historyFetchStatePublisher: PublishSubject<AvailedInsuranceState>) ->
        val dataFactory =
            HistoryDataSourceFactory(
                get(),
                get(),
                accountId,
                compositeDisposable,
                historyFetchStatePublisher
            )
        // Pages hold 30 items, and Config's defaults make the first load ask for 90.
        Config(pageSize = 30).let {
            RxPagedListBuilder(dataFactory, it)
                .buildObservable()
        }
    }

    single {
        // The title string is read from resources only once, when the single is first created.
        RemittanceHistoryMapper(
            androidContext().getString(R.string.remittance_credit_remittance_title),
            get(), get()
        )
    }

}
