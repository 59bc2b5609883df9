/*
 * A paging factory that builds a PastMissionsDataSource for one user on each create call, passing
 * along the disposable container and fetch-state subject it was given.
 */
package unnamed

import androidx.paging.DataSource

import com.jalmevex.mobile.datasource.pastmissions.PastMissionsDataSource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

class PastMissionsDataSourceFactory(
    private val userId: Long,
    private val compositeDisposable: CompositeDisposable,
    private val fetchStatePublisher: PublishSubject<AvailedInsuranceState>
) : DataSource.Factory<Long, MissionModel>() {
    /**
     * Each new source gets the same container and subject, so their subscriptions and state events
     * are shared.
     */
    override fun create(): DataSource<Long, MissionModel> {
        return PastMissionsDataSource(userId, compositeDisposable, fetchStatePublisher)
    }
}
