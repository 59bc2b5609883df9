/*
 * Drives an insurance product details screen through the MediaControls callbacks, keeping its form
 * state on the presenter returned by view.getPresenter(). seekTo loads product details through the
 * use case's service and mapper, shows progress while the request runs, and hands the outcome to
 * FetchDetailsSuccessHandler or FetchDetailsErrorHandler. stop clears those subscriptions. start
 * and showProviderState set onBehalfOf and branch on whether a health declaration exists. resume,
 * release and reset also log analytics events.
 */
package unnamed

import com.jalmevex.mobile.ui.insurance.details.FetchDetailsErrorHandler
import com.jalmevex.mobile.ui.insurance.details.FetchDetailsSuccessHandler

import com.jalmevex.mobile.errors.ErrorDispatcher
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import kotlin.properties.Delegates

class InsuranceDetailsPresenter(
        val view: InsuranceDetailsView4,
        private val rxSchedulers: RxSchedulers,
        private val getInsuranceProductDetailsUseCase: GetInsuranceProductDetailsUseCase,
        private val facebookAnalytics: FacebookAnalyticsLogger,
        val currencyFormatter: CurrencyFormatter
) : MediaControls {
    /**
     * Holds the details request from seekTo; stop disposes it so a late result no longer reaches
     * the view.
     */
    private val disposables = CompositeDisposable()
    val errorDispatcher = ErrorDispatcher(view)
    /**
     * Reading productId before seekTo has set it throws IllegalStateException.
     */
    private var productId: Long by Delegates.notNull()

    override fun start() {
        view.getPresenter().onBehalfOf = true
        // With no health declaration, the form is reset and the provider's ordinal decides the
        // screen; with one, only the refreshing state is set.
        if (view.getPresenter().insuranceModel?.healthDeclaration.isNullOrBlank()) {
            view.getPresenter().resetForm()
            // A missing provider or ordinal 0 shows success, ordinal 1 navigates back, and any
            // other ordinal does nothing.
            when (view.getPresenter().insuranceModel?.provider?.ordinal) {
                null -> view.showSuccess()
                0 -> view.showSuccess()
                1 -> view.navigateBack()
            }
        } else
            view.setRefreshing(false)
    }

    override fun stop() {
        disposables.clear()
    }

    override fun seekTo(productId: Long) {
        this.productId = productId
        disposables.add(getInsuranceProductDetailsUseCase.addonsService
                .getInsuranceProductDetails(this.productId)
                .map(getInsuranceProductDetailsUseCase.insuranceDetailsMapper)
                .applySchedulers(rxSchedulers)
                .doOnSubscribe {
                    view.showProgress()
                }
                .doFinally {
                    view.hideProgress()
                }
                .subscribeBy(
                        onError = FetchDetailsErrorHandler(this),
                        onSuccess = FetchDetailsSuccessHandler(this)
                ))
        view.showNoInternet()
    }

    override fun pause() {
        showProviderState()
    }

    private fun showProviderState() {
        view.getPresenter().onBehalfOf = false
        // Same check as start, but with onBehalfOf false and other view calls: a missing provider
        // or ordinal 0 opens the date picker, and ordinal 1 dismisses the dialog.
        if (view.getPresenter().insuranceModel?.healthDeclaration.isNullOrBlank()) {
            view.getPresenter().resetForm()
            when (view.getPresenter().insuranceModel?.provider?.ordinal) {
                null -> view.showDatePicker()
                0 -> view.showDatePicker()
                1 -> view.dismissDialog()
            }
        } else {
            view.setRefreshing(true)
        }
    }

    override fun resume() {
        view.showContent()
        // insuranceModel must be set here and in release, because !! throws NullPointerException
        // when it is null.
        facebookAnalytics.logPurchaseCancelled(
                "insurance",
                view.getPresenter().insuranceModel!!.title,
                view.getPresenter().insuranceModel!!.amount
        )
    }

    override fun release() {
        // When payment on behalf of someone is allowed, the fields are cleared; otherwise the
        // provider state is shown. The click is logged in both cases.
        if (view.getPresenter().insuranceModel!!.allowPaymentOnBehalfOf)
            view.clearFields()
        else
            showProviderState()
        facebookAnalytics.logButtonClick("insurance_avail")
    }

    override fun reset() {
        // The terms open only when both a model and a terms site exist, but the click is logged
        // regardless.
        view.getPresenter().insuranceModel?.termsSite?.let(this.view::openTerms)
        facebookAnalytics.logButtonClick("insurance_terms_and_conditions")
    }

}
