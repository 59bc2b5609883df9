package unnamed

import androidx.paging.PagedList
import io.reactivex.Observable

import org.koin.core.get
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named

class FirstAccountHistoryMapper(val presenter: AccountHistoryPresenter) : Mapper<AccountModel, Observable<PagedList<ProspectApplicationItem>>> {
    override fun map(defaultAccount: AccountModel): Observable<PagedList<ProspectApplicationItem>> {
        // Resolves the named history data source from Koin with the account id, the presenter's
        // disposables and its fetch-state publisher, in the order the module takes them.
        return presenter.get<Observable<PagedList<ProspectApplicationItem>>>(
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
