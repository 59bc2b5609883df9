package unnamed

import androidx.paging.PagedList
import com.jalmevex.mobile.ui.insurance.list.availed.AvailedInsurancePresenter
import com.jalmevex.mobile.ui.insurance.list.availed.ProductsFetchSupplier
import io.reactivex.Observable
import org.koin.core.KoinComponent
import org.koin.core.get

class AvailedInsuranceProductsMapper(val presenter: AvailedInsurancePresenter) :
    Mapper<AccountModel, Observable<PagedList<AvailedInsuranceModel>>>, KoinComponent {

  override fun apply(account: AccountModel): Observable<PagedList<AvailedInsuranceModel>> {
    // Wrapped in a lambda, so the supplier runs when the container asks for the parameters.
    val fetchAvailedProductsAction = { parametersOf(*ProductsFetchSupplier(this, account)().toTypedArray()) }
    // Resolves the paged products stream from the app's dependency container
    return get(parameters = fetchAvailedProductsAction)
  }
}
