package unnamed

import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named

/**
 * Mapper for the program details response.
 *
 * @param presenter Instance of the [PastMissionsPresenter].
 */
class PastMissionsFetchMapper(private val presenter: PastMissionsPresenter) :
    Mapper<AccountModel, ja8<GetAssignmentBatchDataResponse>> {

    override fun map(from: AccountModel): ja8<GetAssignmentBatchDataResponse> {
        // Resolves the data source from Koin by its named qualifier, passing the presenter and
        // this account as parameters.
        return presenter.getKoin().get(ga8::class, named("PAST_MISSIONS_DATA_SOURCE")) {
            parametersOf(presenter, from)
        }
    }
}
