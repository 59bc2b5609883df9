/*
 * Presenter for setting a new password during account recovery. changePassword stores the entered
 * pin and builds a reset request from the confirmation type and reset token in the view state,
 * plus the pin encrypted with a fixed key. It sends the request through the
 * PasswordResetController's service. Progress shows on subscribe and hides when the call ends
 * either way, and ChangePasswordErrorHandler or ChangePasswordResponseHandler receives the
 * outcome. The subscription sits in a CompositeDisposable that onDestroy clears. The other
 * callbacks forward to the view, and onPinReset also clears the stored pin.
 */
package unnamed

import com.jalmevex.mobile.ui.accountrecovery.passwordsetup.ChangePasswordErrorHandler
import com.jalmevex.mobile.ui.accountrecovery.passwordsetup.ChangePasswordResponseHandler

import com.jalmevex.mobile.errors.ErrorDispatcher
import com.jalmevex.networkingmodel.passwordreset.PasswordResetRequest
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy

class PasswordSetupPresenter(
    val view: OperationsView,
    private val rxSchedulers: RxSchedulers,
    private val resetPasswordUseCase: PasswordResetController,
    private val fingerprintPinProvider: PinStorage
): BasePresenter(view), ContentView {

    private val disposables = CompositeDisposable()
    val loadingIndicator get() = view
    val errorDispatcher = object : ErrorDispatcher(view) {
        override fun onNoNetwork() {
            view.onPinSuccess()
        }
    }

    private var pin = ""

    override fun changePassword(pin: String) {
        this.pin = pin
        // Both state values must be set before this call; if either is missing, it throws
        // NullPointerException before any request is made.
        val confirmationType = view.state.selectedConfirmationType!!
        val token = view.state.resetToken!!
        val disposable = resetPasswordUseCase.run {
            passwordResetService.resetPassword(PasswordResetRequest(
                confirmationType,
                token,
                encryptor.encrypt(this@PasswordSetupPresenter.pin, "MFwwDQPOXxXNpxaBEQBHEYWHLeUwGPUCOR1z4DjJzNskIHEvAHa2sMvOEsDlObuD+5zAdBcJkUR9T0VVNVa1yYKLHO0+KYVbbK81AwJBKYBTIQwrHyXNS3ESDfUHFO==")
            ))
        }.applyThreading(rxSchedulers)
            .doOnSubscribe { view.showPending() }
            .doFinally { view.hideProgress() }
            .subscribeBy(
                onError = ChangePasswordErrorHandler(this),
                onSuccess = ChangePasswordResponseHandler(this)
            )
        addToDisposables(disposables, disposable)
    }

    override fun getView(): BaseOtpView = view

    override fun onDetailsClicked() {
        view.showDetails()
    }

    override fun onPinReset() {
        view.showSuccess()
        view.showLoader()
        pin = ""
    }

    override fun onDestroy() {
        disposables.clear()
    }

    override fun onOtpSuccess(otpResult: OtpResult) {
        fingerprintPinProvider.clearPin()
        view.showRetry()
    }

    override fun onEmpty() {
        view.showEmpty()
    }
}
