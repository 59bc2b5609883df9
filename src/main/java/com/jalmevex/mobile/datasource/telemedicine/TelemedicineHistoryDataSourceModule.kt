/*
 * Registers with Koin a factory that turns a patient id, a disposable container and a state
 * subject into an Observable of paged history lists. It also registers one shared mapper.
 */
package com.jalmevex.mobile.datasource.telemedicine

import androidx.paging.PagedList
import androidx.paging.RxPagedListBuilder
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import org.koin.core.qualifier.named
import org.koin.dsl.module
import unnamed.AvailedInsuranceState
import unnamed.TelemedicineHistoryDataSourceFactory
import unnamed.TelemedicineHistoryMapper

val telemedicineHistoryDataSourceModule = module {
	factory(named("TELEMEDICINE_HISTORY_DATA_SOURCE")) { (patientId: Long, compositeDisposable: CompositeDisposable, fetchStatePublisher: PublishSubject<AvailedInsuranceState>) ->
		val sourceFactory =
			TelemedicineHistoryDataSourceFactory(patientId, compositeDisposable, fetchStatePublisher)
		// The list asks for 30-item pages and 90 items at first. It loads more when within 30
		// items of the end, and placeholders are enabled.
		val config = PagedList.Config.Builder()
			.setPageSize(30)
			.setInitialLoadSizeHint(90)
			.setPrefetchDistance(30)
			.setEnablePlaceholders(true)
			.build()
		RxPagedListBuilder(sourceFactory, config).buildObservable()
	}

	single { TelemedicineHistoryMapper(get()) }
}
