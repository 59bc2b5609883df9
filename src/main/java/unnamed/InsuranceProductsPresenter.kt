/*
 * Presenter for an insurance product list. Showing a category stores it on the view's model, then
 * loads products through the use case's service and mapper. Picking a product logs two analytics
 * events, then either opens its details by id or, for SUNLIFE, first runs a lookup through the
 * default account. Each request is added to one CompositeDisposable, which showEmptyState clears
 * to cancel running calls. Results and errors go to small handler objects constructed with this
 * presenter.
 */
package unnamed

import android.os.Bundle
import com.jalmevex.mobile.ui.insurance.list.InsuranceProductsView
import com.jalmevex.mobile.domain.insurance.InsuranceCategory
import com.jalmevex.mobile.domain.insurance.InsuranceProviders
import com.jalmevex.mobile.errors.ErrorDispatcher
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import com.jalmevex.mobile.ui.insurance.list.available.CheckIfProductPurchasedError
import com.jalmevex.mobile.ui.insurance.list.available.CheckIfProductPurchasedSuccess
import com.jalmevex.mobile.ui.insurance.list.available.FetchProductsError
import com.jalmevex.mobile.ui.insurance.list.available.FetchProductsSuccess

class InsuranceProductsPresenter(
        val view: InsuranceProductsView,
        private val rxSchedulers: RxSchedulers,
        private val getInsuranceProductsUseCase: GetInsuranceProductsUseCase,
        private val facebookAnalytics: FacebookAnalyticsLogger,
        private val getAvailedInsuranceUseCase: AddOnsRepository
) : InsuranceCategoryView {

    private val subscriptions = CompositeDisposable()
    val errorDispatcher = ErrorDispatcher(view)

    override fun showEmptyState() {
        // Cancels the running calls; clear() keeps the composite usable for the next ones.
        subscriptions.clear()
    }

    override fun showCategory(insuranceCategory: InsuranceCategory) {
        view.viewModel.insuranceCategory = insuranceCategory

        // The service is called directly and its output is mapped with the use case's mapper.
        // doOnSubscribe and doFinally bracket the request with presenter-bound hooks, and success
        // or failure goes to the matching fetch handler.
        getInsuranceProductsUseCase.addonsService.getInsuranceProducts()
                .map(getInsuranceProductsUseCase.insuranceProductMapper)
                .applySchedulers(rxSchedulers)
                .doOnSubscribe(ProductsRefreshConsumer(this))
                .doFinally(DelegatingRunnable(this))
                .subscribeBy(onError = FetchProductsError(this), onSuccess = FetchProductsSuccess(this))
                .addTo(subscriptions)

        // Progress is shown only after the subscription has been set up and added to
        // subscriptions.
        view.showProgress()
    }

    override fun showCategoryDetails(model: InsuranceModel) {

        // Each tap logs a field-tap event and then selectedInsuranceProduct, with the amount as
        // the value and a bundle holding the name, "PHP" plus the amount, and the currency.
        facebookAnalytics.logFieldTapped("insurance_product")

        val productName = model.title
        val amount = model.amount
        val bundle = Bundle()
        bundle.putString("productName", productName)
        bundle.putString("denomination", "PHP$amount")
        bundle.putString("currency", "PHP")
        facebookAnalytics.logger.logEvent("selectedInsuranceProduct", amount, bundle)

        // Only SUNLIFE products go through the default-account lookup via ActiveInsuranceMapper.
        // Its result reaches CheckIfProductPurchasedSuccess together with the model, and every
        // other provider opens details immediately.
        if (model.provider == InsuranceProviders.SUNLIFE) {
            getAvailedInsuranceUseCase.accountRepository.getDefaultAccount()
                    .flatMap(ActiveInsuranceMapper(getAvailedInsuranceUseCase))
                    .applySchedulers(rxSchedulers)
                    .doOnSubscribe(ResultConsumer(this))
                    .doFinally(PresenterTaskRunnable(this))
                    .subscribeBy(onError = CheckIfProductPurchasedError(this), onSuccess = CheckIfProductPurchasedSuccess(this, model))
                    .addTo(subscriptions)
        } else {
            view.openInsuranceDetails(model.id)
        }
    }
}
