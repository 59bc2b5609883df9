/*
 * Presenter for choosing whether account recovery confirmation goes by SMS or by email.
 * showProgress shows each option the view model lists, with its recipient. showFirstStep and
 * showSecondStep store the user's choice, and showEmptyState acts on it according to the recovery
 * action. The username lookup runs off the calling thread and is kept in disposables until
 * hideProgress clears it.
 */
package unnamed

import com.jalmevex.mobile.ui.accountrecovery.confirmationtype.ProceedUsernameRetrieveOnResponse

import com.jalmevex.mobile.errors.ErrorDispatcher
import com.jalmevex.mobile.ui.accountrecovery.Action
import com.jalmevex.networkingmodel.passwordreset.ConfirmationType
import com.jalmevex.networkingmodel.remindalias.RemindAliasRequest
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

class ConfirmationTypePresenter(
    val view: ConfirmationView,
    private val remindAliasUseCase: PasswordResetServiceHolder,
    private val rxSchedulers: RxSchedulers
) : BaseOtpPresenter(view), PaymentStepView {
    override val baseView: BaseOtpView get() = view

    /**
     * Null until showFirstStep or showSecondStep runs; showEmptyState branches on it.
     */
    private var selectedConfirmationType: ConfirmationType? = null
    private val disposables = CompositeDisposable()
    val errorDispatcher = ErrorDispatcher(view)

    override fun showProgress() {
        // When the type list is null, no option is shown, but the keyboard call still runs.
        view.viewModel.confirmationTypes2?.let { confirmationTypes ->
            if (confirmationTypes.map { it.confirmationType }.contains(ConfirmationType.SMS)) {
                view.showLoading()
                view.viewModel.confirmationTypes2?.let { types ->
                    types.firstOrNull { it.confirmationType == ConfirmationType.SMS }?.confirmationRecipient?.let { recipient ->
                        view.showPhoneNumber(recipient)
                    }
                }
            }
            // render email option
            if (confirmationTypes.map { it.confirmationType }
                    .contains(ConfirmationType.EMAIL)) {
                // Email follows the same rule, using the first EMAIL entry's recipient.
                view.showTerms()
                view.viewModel.confirmationTypes2?.let { types ->
                    types.firstOrNull { it.confirmationType == ConfirmationType.EMAIL }?.confirmationRecipient?.let { recipient ->
                        view.showErrorMessage(recipient)
                    }
                }
            }
        }
        view.showKeyboard()
    }

    override fun hideProgress() {
        disposables.clear()
    }

    override fun onOtpSuccess(otpResult: OtpResult) {
        view.navigateNext()
    }

    override fun showRetry() {
        view.clearInput()
    }

    override fun showEmptyState() {
        // With no choice made, only the keyboard is hidden.
        if (selectedConfirmationType != null) {
            // The choice is copied before the action is read, so a null action throws
            // IllegalStateException after the view model has already changed.
            view.viewModel.selectedConfirmationType = selectedConfirmationType!!
            // Depending on the recovery action, reinitialize the password or retrieve the username
            when (view.viewModel.action
                ?: throw IllegalStateException("Unknown account recovery action")) {
                // Password reset only hides loading here; actions other than these two do nothing.
                Action.RESET_PASSWORD -> view.hideLoading()

                Action.RETRIEVE_USERNAME -> {
                    // The request reads selectedConfirmationType2 and resetToken, and a null in
                    // either throws before the subscription starts. Errors go to errorDispatcher,
                    // and success goes to ProceedUsernameRetrieveOnResponse with this presenter.
                    disposables += remindAliasUseCase.passwordResetService
                        .remindAlias(
                            RemindAliasRequest(
                                view.viewModel.selectedConfirmationType2!!,
                                view.viewModel.resetToken!!
                            )
                        )
                        .applySchedulers(rxSchedulers)
                        .doOnSubscribe { view.showProgress() }
                        .doFinally { view.hideProgress() }
                        .subscribeBy(
                            onSuccess = ProceedUsernameRetrieveOnResponse(this),
                            onError = { guide -> errorDispatcher.dispatch(guide) })
                }

                else -> {
                }
            }
        } else {
            view.hideKeyboard()
        }
    }

    override fun showFirstStep() {
        // The first step picks email; showSecondStep picks SMS.
        selectedConfirmationType = ConfirmationType.EMAIL
        view.showTitle()
    }

    override fun showSecondStep() {
        selectedConfirmationType = ConfirmationType.SMS
        view.showSuccess()
    }
}
