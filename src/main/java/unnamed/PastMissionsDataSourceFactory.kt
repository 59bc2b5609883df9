package unnamed

import com.jalmevex.mobile.datasource.pastmissions.PastMissionsDataSource
import io.reactivex.subjects.PublishSubject

class PastMissionsDataSourceFactory(
    private val userId: Long,
    private val compositeDisposable: ra8,
    private val fetchStatePublisher: PublishSubject<AvailedInsuranceState>
) : v00.a<Long, MissionModel>() {
    /**
     * Every call builds a new data source that shares this factory's user id, disposables and
     * state publisher.
     */
    override fun a(): v00<Long, MissionModel> {
        return PastMissionsDataSource(userId, compositeDisposable, fetchStatePublisher)
    }
}
