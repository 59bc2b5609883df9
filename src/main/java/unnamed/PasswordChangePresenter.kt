/*
 * Changes the user's password: setCurrentPassword stores the old secret, then changePassword
 * encrypts the old and new secrets and sends them through the prospect or customer auth service,
 * chosen by user type. Success and failure go to the change-password handlers, while
 * errorDispatcher adds handling for blocked users and for HTTP error codes. All subscriptions
 * share one CompositeDisposable, which dispose clears. newPassword holds the pending secret and is
 * reset to empty after an HTTP error or onNextClicked.
 */
package unnamed

import com.jalmevex.mobile.errors.ErrorDispatcher
import com.jalmevex.mobile.ui.dashboard.account.settings.passwordchange.newsecret.ChangePasswordErrorHandler
import com.jalmevex.mobile.ui.dashboard.account.settings.passwordchange.newsecret.ChangePasswordSuccessHandler
import com.jalmevex.mobile.ui.dashboard.account.settings.passwordchange.newsecret.ShowLoginErrorHandler
import com.jalmevex.mobile.ui.dashboard.account.settings.passwordchange.newsecret.ShowLoginHandler
import com.jalmevex.mobile.usecase.customerauth.UserType
import com.jalmevex.networkingmodel.ApiError
import com.jalmevex.networkingmodel.auth.PasswordChangeRequest

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy

import retrofit2.HttpException

class PasswordChangePresenter(
    val view: OnboardingView,
    private val rxSchedulers: RxSchedulers,
    private val passwordChangeUseCase: PaymentAuthDependencies,
    val fingerprintPinProvider: PinStorage,
    private val getSecretComplexityUseCase: SecretComplexityFetcher,
    private val userAliasProvider: AliasStorage
) : BaseOtpPresenter(view), PasswordChangePresenterContract {
    private val disposables = CompositeDisposable()
    private var currentPassword: String = ""
    private var newPassword: String = ""

    override fun setCurrentPassword(current: String) {
        currentPassword = current
    }

    override fun changePassword(pin: String) {
        this.newPassword = pin
        // When nullIfEmpty gives null, the current secret is not encrypted and the request carries
        // null in its place.
        val current = currentPassword.nullIfEmpty()
        // Both secrets are sent encrypted with this public key
        val encryptedCurrent = if (current != null) {
            passwordChangeUseCase.encryptor.encrypt(
                current,
                "MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAN0t9YxDmJcmQLIgQOb4zNaXYpQhBslD+6dTaWaTkOW6I7JABQd9lYANGA7+PUHalK73AoLEKWIROZqsWhFWA6MCAwEAAQ=="
            )
        } else {
            null
        }
        val encryptedNew = passwordChangeUseCase.encryptor.encrypt(
            pin,
            "MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAN0t9YxDmJcmQLIgQOb4zNaXYpQhBslD+6dTaWaTkOW6I7JABQd9lYANGA7+PUHalK73AoLEKWIROZqsWhFWA6MCAwEAAQ=="
        )
        // Both user types get the same request body; only the service that receives it differs.
        val request = when (passwordChangeUseCase.userTypeProvider.getUserType()) {
            is UserType.ProspectUserType ->
                passwordChangeUseCase.prospectAuthService.changePassword(PasswordChangeRequest(encryptedNew, encryptedCurrent))
            is UserType.CustomerUserType ->
                passwordChangeUseCase.customerAuthService.changePassword(PasswordChangeRequest(encryptedNew, encryptedCurrent))
        }
        // doFinally runs RefreshRunnable3 after success, after error, or when dispose clears the
        // chain, so it runs on every exit path.
        disposables.add(
            request
                .applySchedulers(rxSchedulers)
                .doOnSubscribe(RetryMessageSubscriber(this))
                .doFinally(RefreshRunnable3(this))
                .subscribeBy(
                    onError = ChangePasswordErrorHandler(this),
                    onSuccess = ChangePasswordSuccessHandler(this)
                )
        )
    }

    val errorDispatcher = object : ErrorDispatcher(view) {
        override fun handleBlockedUser(error: ApiError) {
            // A blocked user triggers a secret-complexity lookup for the stored alias, and its
            // result goes to the login handlers on the view. The subscription joins the same
            // disposables, so dispose cancels it too.
            disposables.add(
                getSecretComplexityUseCase.fetchSecretComplexity(userAliasProvider.getAlias())
                    .applySchedulers(rxSchedulers)
                    .doOnSubscribe(RefreshConsumer(this@PasswordChangePresenter))
                    .doFinally(RefreshRunnable3(this@PasswordChangePresenter))
                    .subscribeBy(
                        onError = ShowLoginErrorHandler(this@PasswordChangePresenter.view),
                        onSuccess = ShowLoginHandler(this@PasswordChangePresenter.view)
                    )
            )
        }

        override fun handleHttpError(error: HttpException) {
            // The error body is parsed into ApiError with the JsonParser from Koin; a missing
            // response or body passes null to the parser.
            val apiError =
                getKoin().get<JsonParser>()
                    .parse(error.response()?.errorBody()?.string(), ApiError::class.java)

            // Two error codes get their own view calls; any other code shows the translated server
            // message.
            when (apiError.errorCode) {
                "SECRET_REUSED" -> this@PasswordChangePresenter.view.showTermsDialog()
                "INVALID_SECRET_RESET_INPUT" -> this@PasswordChangePresenter.view.showSuccess()
                else -> view.showMessage(translateServerError(apiError))
            }

            // These two steps run after every HTTP error, whatever the code.
            this@PasswordChangePresenter.view.showLoading()
            newPassword = ""
        }
    }

    override val baseView get() = view

    override fun onBack() {
        view.showError()
    }

    override fun onNextClicked() {
        view.showLoading()
        view.showConfirmation()
        newPassword = ""
    }

    /**
     * A successful OTP clears the stored fingerprint PIN.
     */
    override fun onOtpSuccess(otpResult: OtpResult) {
        fingerprintPinProvider.clearPin()
        view.hideLoading()
    }

    /**
     * Clearing cancels pending password and complexity requests before showError is called on the
     * view.
     */
    override fun dispose() {
        disposables.clear()
        view.showError()
    }
}
