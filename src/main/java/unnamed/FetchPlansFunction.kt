/*
 * Maps an account to an observable paged list of telemedicine history items. It asks Koin for the
 * definition named TELEMEDICINE_HISTORY_DATA_SOURCE and passes this function and the account as
 * parameters through FetchPlansParametersProvider.
 */
package unnamed

import androidx.paging.PagedList
import com.jalmevex.mobile.ui.telemedicine.plans.availed.FetchPlansParametersProvider
import io.reactivex.Observable

import io.reactivex.Single
import io.reactivex.functions.Function
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named

class FetchPlansFunction(
    val presenter: AvailedPlansPresenterImpl
) : Function<AccountModel, Observable<PagedList<TelemedicineHistoryItemModel>>> {
    override fun apply(it: AccountModel): Observable<PagedList<TelemedicineHistoryItemModel>> =
        presenter.getKoin()
            .get(named("TELEMEDICINE_HISTORY_DATA_SOURCE"), FetchPlansParametersProvider(this, it))
}
