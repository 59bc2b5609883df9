package unnamed

import org.koin.core.get
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named

class FirstAccountHistoryMapper<T : Any, R : Any>(private val presenter: HistoryPresenter) : Mapper<AccountModel, HistoryDataStream> {
    override fun map(defaultAccount: AccountModel): HistoryDataStream {
        // Resolves the named history data source from Koin with the account id, the presenter's
        // disposables and its fetch-state publisher, in the order the module takes them.
        return presenter.get<HistoryDataStream>(
            named("HISTORY_DATA_SOURCE")
        ) {
            parametersOf(
                defaultAccount.id,
                presenter.disposables,
                presenter.historyFetchStatePublisher
            )
        }
    }
}
