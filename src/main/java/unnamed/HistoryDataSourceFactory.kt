package unnamed

import com.jalmevex.mobile.datasource.history.HistoryDataSource
import io.reactivex.subjects.PublishSubject

class HistoryDataSourceFactory(
    private val accountsService: AccountsService,
    private val historyMapper: HistoryMapper,
    private val accountId: Long,
    private val compositeDisposable: ra8,
    private val historyFetchStatePublisher: PublishSubject<HistoryFetchState>
) : v00.a<Long, HistoryItemModel>() {

    /**
     * Each call builds a new HistoryDataSource, but all of them share one disposable container and
     * one fetch-state publisher.
     */
    override fun a(): v00<Long, HistoryItemModel> {
        return HistoryDataSource(
            accountId,
            compositeDisposable,
            accountsService,
            historyMapper,
            historyFetchStatePublisher
        )
    }
}
