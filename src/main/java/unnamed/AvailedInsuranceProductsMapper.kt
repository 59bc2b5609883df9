package unnamed

import com.jalmevex.mobile.ui.insurance.list.availed.AvailedInsurancePresenter

class AvailedInsuranceProductsMapper<T, R>(val presenter: AvailedInsurancePresenter) : Mapper<T, R> {

  override fun mapToProducts(o: T): R {
    // This throws ClassCastException unless the input is an AccountModel.
    val account = o as AccountModel
    // Wrapped in a lambda, so parametersFor runs when the container asks for it rather than here.
    val fetchAvailedProductsAction = { parametersFor(presenter, account) }
    // Resolves the products request from the root scope of the dependency container
    return DependencyContext.current().container.rootScope()
        .resolve(ProductsRequest::class, null, fetchAvailedProductsAction) as R
  }
}
