/*
 * Presenter that answers the SetupStepView callbacks mostly by forwarding them to the view.
 * showPinEntry marks consent and, for a customer who is not restricted, suspended or rejected,
 * sends the form to the updater off the calling thread. The view's progress is shown while that
 * call runs, and the success and error handlers each receive this presenter. The subscription is
 * kept in disposables until hideProgress clears it.
 */
package unnamed

import com.jalmevex.mobile.errors.ErrorDispatcher
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import com.jalmevex.mobile.ui.upgradeaccount.review.UpdateProspectApplicationAction
import com.jalmevex.mobile.ui.upgradeaccount.review.UpdateProspectApplicationOnError

class AccountInfoReviewPresenter(
    val view: AccountInfoReviewView,
    val rxSchedulers: RxSchedulers,
    private val updateProspectApplicationUseCase: ApplicationUpdater,
    val submitProspectApplicationUseCase: ProspectApplicationInteractor
) : SetupStepView {
    val errorDispatcher = ErrorDispatcher(view)
    /**
     * Holds the update subscription from showPinEntry; hideProgress clears it, which disposes an
     * update that is still pending.
     */
    val disposables = CompositeDisposable()

    override fun showPinEntry() {
        // Consent is set before the branch, so the form sent to the updater already carries it.
        view.form.consentToEditInfo = true

        // Any one of the three flags skips the update and accepts the terms directly.
        if (!view.isCustomerRestricted && !view.isCustomerSuspended && !view.isCustomerRejected) {
            disposables += updateProspectApplicationUseCase
                .updateApplication(view.form, view.form.isBrnOrigin)
                .applySchedulers(rxSchedulers)
                .doOnSubscribe { view.showProgress() }
                .doFinally { view.hideProgress() }
                .subscribeBy(
                    onSuccess = UpdateProspectApplicationAction(this),
                    onError = UpdateProspectApplicationOnError(this))
        } else {
            view.onTermsAccepted()
        }
    }

    override fun showOtpEntry() {
        view.showReview()
    }

    override fun showSuccess() {
        view.clearErrors()
    }

    override fun showFailure() {
        view.hideFees()
    }

    override fun onSaveDraft() {
        view.onSaveDraft()
    }

    override fun showProgress() {
        view.showFees()
        view.submitForm()
        // The three extra view calls run only when the permanent address differs from the present
        // one.
        if (!view.form.isPermanentAddressSameToPresent) {
            view.showDatePicker()
            view.finishFlow()
            view.onOfferShown()
        }
        // Each non-empty id string triggers its own view call, and the checks are independent, so
        // several can run in one pass.
        if (view.form.sss.length > 0) {
            view.showKeyboard()
        }
        if (view.form.gsis.length > 0) {
            view.resetForm()
        }
        if (view.form.tin.length > 0) {
            view.showAmountError()
        }

        // Runs only when natureOfWork is non-null; its value itself is not used.
        view.form.natureOfWork?.let {
            view.navigateBack()
        }
    }

    override fun hideProgress() {
        disposables.clear()
    }
}
