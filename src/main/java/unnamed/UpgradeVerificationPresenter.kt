package unnamed

import com.jalmevex.mobile.domain.passwordchange.SecretChangeInformation
import com.jalmevex.mobile.errors.ErrorDispatcher
import com.jalmevex.mobile.usecase.customerauth.CustomerSubGroupLocal
import com.jalmevex.mobile.usecase.customerauth.UserType
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

/**
 * Presenter for the upgrade verification screen. Every Rx subscription it starts goes into one
 * CompositeDisposable, so showFailure can cancel them all together.
 */
class UpgradeVerificationPresenter(
    val view: InitUpgradeViewContract,
    private val rxSchedulers: RxSchedulers,
    private val readLatestVerificationUseCase: ReadLatestVerificationUseCase,
    private val userTypeProvider: UserTypeProvider,
    private val createVerificationUseCase: CreateVerificationUseCase,
    private val customerVerificationProvider: CustomerVerificationProvider
) : InitUpgradeContract {
    private val disposables = CompositeDisposable()
    private val errorDispatcher = ErrorDispatcher(view)

    override fun showForm() {
        if (view.isLoading) {
            view.close()
        } else {
            view.showRetry()
        }
    }

    override fun showSuccess() {
        // When the binding's isBrnOrigin flag is set, only the loading state is shown. No user
        // type lookup or request runs.
        if (view.binding.isBrnOrigin) {
            view.showLoading()
            return
        }

        val userType = userTypeProvider.getUserType()

        // Non-customer user types only stop refreshing. Customers outside the RESTRICTED sub-group
        // get no view update at all.
        if (userType is UserType.CustomerUserType) {
            // Only restricted customers need to check their latest verification
            if (userType.subGroup == CustomerSubGroupLocal.RESTRICTED) {
                // The fetched verification is stored in customerVerificationProvider before the
                // banner is shown. A failed fetch hides the banner and reports no error.
                disposables += readLatestVerificationUseCase.getLatestVerification()
                    .runSchedulers(rxSchedulers)
                    .doOnSubscribe { view.showProgress() }
                    .doFinally { view.hideProgress() }
                    .subscribeBy(onSuccess = { customerCase ->
                        customerVerificationProvider.verification = customerCase
                        view.showBanner(customerCase)
                    },
                        onError = {
                            view.hideBanner()
                        })
            }
        } else {
            view.setRefreshing(false)
        }
    }

    fun createVerification() {
        // Progress is shown on subscribe and hidden in doFinally, so it clears on success, on
        // error and on disposal.
        disposables += createVerificationUseCase.service.createVerification()
            .runSchedulers(rxSchedulers)
            .doOnSubscribe { view.showProgress() }
            .doFinally { view.hideProgress() }
            .subscribeBy(
                onSuccess = { view.showSuccess() },
                onError = errorDispatcher::enqueueError
            )
    }

    override fun showConfirmation(secretChangeInformation: SecretChangeInformation) {
        view.refreshList()
        if (secretChangeInformation.isSecretChangeRequired) {
            // If a secret change is required but its type is null, this throws
            // IllegalArgumentException instead of reaching the else branch.
            when (secretChangeInformation.secretChangeType
                ?: throw IllegalArgumentException("Required value was null.")) {
                SecretChangeInformation.SecretChangeType.PERIODIC_UPDATE -> view.showBanner()
                else -> view.openDetails()
            }
        } else {
            // The checks run in order and only the first true one acts. If none holds, the view is
            // left unchanged.
            if (view.hasItems()) {
                view.hideBanner()
            } else if (view.isActive()) {
                view.clearSelection()
            } else if (view.isEnabled()) {
                view.showEmpty()
            }
        }
    }

    override fun showFailure() {
        // clear() disposes pending requests but keeps the container usable, so later calls can
        // still add subscriptions.
        disposables.clear()
    }
}
