/*
 * Builds, through Koin, a paged Observable of one customer's availed insurance records in one
 * category. The caller passes the category, customer id, disposable container and state subject as
 * parameters. These go, with the Android context, into InsuranceDataSourceFactory, and
 * RxPagedListBuilder turns its output into an Observable of PagedList.
 */
package com.jalmevex.mobile.datasource.insurance

import androidx.paging.PagedList
import androidx.paging.RxPagedListBuilder
import com.jalmevex.mobile.domain.insurance.InsuranceCategory
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import unnamed.AvailedInsuranceState
import unnamed.InsuranceDataSourceFactory

val availedInsuranceDataSourceModule = module {
      // This is a factory definition, so each lookup builds a new data source factory and
      // Observable. The four parameters must be passed in this order and with these types.
      factory { (
                  insuranceCategory: InsuranceCategory,
                  customerId: Long,
                  compositeDisposable: CompositeDisposable,
                  publishSubject: PublishSubject<AvailedInsuranceState>
                  ) ->
          val dataSourceFactory = InsuranceDataSourceFactory(
                  insuranceCategory,
                  customerId,
                  compositeDisposable,
                  publishSubject,
                  androidContext()
          )

          RxPagedListBuilder(dataSourceFactory, PagedList.Config.Builder()
                  .setPageSize(30)
                  .setPrefetchDistance(30)
                  .setEnablePlaceholders(true)
                  .build())
                  .buildObservable()
      }
}
