package unnamed

import io.reactivex.Single
import io.reactivex.functions.Function
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named

/**
 * Resolves the Koin Single named TELEMEDICINE_HISTORY_DATA_SOURCE, passing the presenter and
 * account as parameters.
 */
class FetchPlansFunction(
    private val presenter: AvailedPlansPresenterImpl
) : Function<AccountModel, Single<*>> {
    override fun apply(it: AccountModel): Single<*> =
        presenter.getKoin()
            .get<Single<*>>(named("TELEMEDICINE_HISTORY_DATA_SOURCE")) { parametersOf(presenter, it) }
}
