/*
 * Drives the account upgrade start screen. It reads a restricted customer's latest verification,
 * creates new verifications and picks a screen after a secret change check. Requests run on
 * rxSchedulers with progress shown until they finish, and their results go to handler classes
 * built with this presenter. showFailure cancels whatever is still running.
 */
package unnamed

import com.jalmevex.mobile.domain.passwordchange.SecretChangeInformation
import com.jalmevex.mobile.errors.ErrorDispatcher
import com.jalmevex.mobile.usecase.customerauth.CustomerSubGroupLocal
import com.jalmevex.mobile.usecase.customerauth.UserType
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import com.jalmevex.mobile.ui.upgradeaccount.init.CreateVerificationOnError
import com.jalmevex.mobile.ui.upgradeaccount.init.CreateVerificationOnSuccess
import com.jalmevex.mobile.ui.upgradeaccount.init.ReadLatestStatusOnError
import com.jalmevex.mobile.ui.upgradeaccount.init.ReadLatestStatusOnSuccess

class UpgradeVerificationPresenter(
    val view: InitUpgradeViewContract,
    private val rxSchedulers: RxSchedulers,
    private val readLatestVerificationUseCase: ReadLatestVerificationUseCase,
    val userTypeProvider: UserTypeProvider,
    private val createVerificationUseCase: CreateVerificationUseCase,
    val customerVerificationProvider: CustomerVerificationProvider
) : InitUpgradeContract {
    /**
     * Collects every running request so showFailure can cancel them; clear leaves it usable for
     * later requests.
     */
    private val disposables = CompositeDisposable()
    val errorDispatcher = ErrorDispatcher(view)

    override fun showForm() {
        if (view.isLoading()) {
            view.close()
        } else {
            view.showRetry()
        }
    }

    override fun showSuccess() {
        // When the application store reports isBrnOrigin, the view only shows loading and the user
        // type is never read.
        if (view.getApplicationStore().isBrnOrigin) {
            view.showLoading()
            return
        }

        val userType = userTypeProvider.getUserType()

        // Non-restricted customers get no request and no view change; only users who are not
        // customers reset refreshing.
        if (userType is UserType.CustomerUserType) {
            // Only restricted customers need to check their latest verification
            if (userType.subGroup == CustomerSubGroupLocal.RESTRICTED) {
                disposables += readLatestVerificationUseCase.getLatestVerification()
                    .runSchedulers(rxSchedulers)
                    .doOnSubscribe { view.showProgress() }
                    .doFinally { view.hideProgress() }
                    .subscribeBy(onSuccess = { customerCase ->
                        ReadLatestStatusOnSuccess(this)(customerCase)
                    },
                        onError = {
                            ReadLatestStatusOnError(this)(it)
                        })
            }
        } else {
            view.setRefreshing(false)
        }
    }

    fun createVerification() {
        // The request goes straight to the use case's addonsService, with the same progress
        // handling as the status read.
        disposables += createVerificationUseCase.addonsService.createVerification()
            .runSchedulers(rxSchedulers)
            .doOnSubscribe { view.showProgress() }
            .doFinally { view.hideProgress() }
            .subscribeBy(
                onSuccess = CreateVerificationOnSuccess(this),
                onError = CreateVerificationOnError(this)
            )
    }

    override fun showConfirmation(secretChangeInformation: SecretChangeInformation) {
        // The list refreshes before any branch, whether or not a secret change is required.
        view.refreshList()
        if (secretChangeInformation.isSecretChangeRequired) {
            // A required change must carry a type, or IllegalArgumentException is thrown.
            // PERIODIC_UPDATE shows the change secret dialog through showBanner, and any other
            // type shows the passcode update dialog through openDetails.
            when (secretChangeInformation.secretChangeType
                ?: throw IllegalArgumentException("Required value was null.")) {
                SecretChangeInformation.SecretChangeType.PERIODIC_UPDATE -> view.showBanner()
                else -> view.openDetails()
            }
        } else {
            // These checks run in order and the first true flag wins. Items show the upgrade
            // screen; otherwise active shows the rejected screen; otherwise enabled shows the
            // empty state. If none is true, nothing changes.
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
        // Clearing disposes running requests, so doFinally still hides their progress while their
        // results are dropped.
        disposables.clear()
    }
}

/**
 * The init upgrade screen, as UpgradeVerificationPresenter drives it: the flags of the host
 * activity's intent, the progress, and the screen variants it shows.
 */
interface InitUpgradeViewContract : BaseView {
    fun showProgress()
    fun hideProgress()
    fun showUpdateToPasscodeDialog()
    fun showChangeSecretDialog()
    fun close()
    fun showLoading()
    fun showRetry()
    fun scrollToTop()
    fun refreshList()
    /**
     * The presenter passes false here for users that are not customers.
     */
    fun setRefreshing(isUpgrade: Boolean)
    fun hasItems(): Boolean
    fun isLoading(): Boolean
    fun isEnabled(): Boolean
    fun isActive(): Boolean
    fun getApplicationStore(): ApplicationStore
    fun showUpgradeScreen()
    fun showEmpty()
    fun showVerificationRejectedScreen()

    // The names that UpgradeVerificationPresenter shows the same screens by.
    fun showBanner() = showChangeSecretDialog()
    fun openDetails() = showUpdateToPasscodeDialog()
    fun hideBanner() = showUpgradeScreen()
    fun clearSelection() = showVerificationRejectedScreen()
}
