/*
 * A paging factory that builds HistoryDataSource objects for one account. Each source it creates
 * gets the same service, mapper, CompositeDisposable and fetch-state publisher, so all of them add
 * subscriptions to one container and report state to one subject.
 */
package unnamed

import androidx.paging.DataSource

import com.jalmevex.mobile.datasource.history.HistoryDataSource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

class HistoryDataSourceFactory(
    private val accountsService: AccountsService,
    private val historyMapper: RemittanceHistoryMapper,
    private val accountId: Long,
    private val compositeDisposable: CompositeDisposable,
    private val historyFetchStatePublisher: PublishSubject<AvailedInsuranceState>
) : DataSource.Factory<Long, ProspectApplicationItem>() {

    /**
     * Paging calls create again after each invalidation, so every call must return a new instance.
     */
    override fun create(): DataSource<Long, ProspectApplicationItem> {
        return HistoryDataSource(
            accountId,
            compositeDisposable,
            accountsService,
            historyMapper,
            historyFetchStatePublisher
        )
    }
}
