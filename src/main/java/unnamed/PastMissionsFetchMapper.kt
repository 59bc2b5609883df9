package unnamed

import androidx.paging.PagedList
import com.jalmevex.mobile.ui.dashboard.missions.past.FetchProgramArgsSupplier
import com.jalmevex.mobile.ui.dashboard.missions.past.PastMissionsPresenter
import io.reactivex.Observable
import io.reactivex.functions.Function
import org.koin.core.qualifier.named

/**
 * Mapper for the program details response.
 *
 * @param presenter Instance of the [PastMissionsPresenter].
 */
class PastMissionsFetchMapper(val presenter: PastMissionsPresenter) :
    Function<AccountModel, Observable<PagedList<MissionModel>>> {

    override fun apply(from: AccountModel): Observable<PagedList<MissionModel>> {
        // Resolves the data source from Koin by its named qualifier, with the customer id, the
        // presenter's disposables and its fetch-state subject, in the order the module takes them.
        return presenter.getKoin().get(named("PAST_MISSIONS_DATA_SOURCE"), FetchProgramArgsSupplier(this, from))
    }
}
