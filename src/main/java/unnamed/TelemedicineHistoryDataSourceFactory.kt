/*
 * Builds a new TelemedicineHistoryDataSource, keyed by Long, on each create call; every instance
 * shares the same patient id, disposable container and fetch-state subject.
 */
package unnamed

import androidx.paging.DataSource
import com.jalmevex.mobile.datasource.telemedicine.TelemedicineHistoryDataSource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

class TelemedicineHistoryDataSourceFactory(private val patientId: Long,
                                           private val compositeDisposable: CompositeDisposable,
                                           private val fetchStatePublisher: PublishSubject<AvailedInsuranceState>)
  : DataSource.Factory<Long, TelemedicineHistoryItemModel>() {

  /**
   * Paging calls create again after invalidation, so each call must return a new instance.
   */
  override fun create(): DataSource<Long, TelemedicineHistoryItemModel> {
    return TelemedicineHistoryDataSource(patientId,
                                         compositeDisposable,
                                         fetchStatePublisher)
  }
}
