/*
 * Presenter for the details of one pending cardless withdrawal, built on the shared OTP presenter.
 * showState stores the model and fills the view. navigateNext then sends a cancel request for that
 * model's id, which either asks the user to confirm the command or moves on directly. OTP success
 * and back navigation both route to view.onNext.
 */
package com.jalmevex.mobile.ui.depositwithdraw.pending.details

import com.jalmevex.mobile.errors.ErrorDispatcher

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import unnamed.BaseOtpPresenter
import unnamed.CancelCardlessWithdrawalUseCase
import unnamed.InsuranceDependentsView
import unnamed.OtpResult
import unnamed.PendingWithdrawalModel
import unnamed.RxSchedulers
import unnamed.TransferScreen
import unnamed.observeOnMain
import unnamed.showConfirmation

class PendingWithdrawalDetailsPresenter(
    view: TransferScreen,
    private val rxSchedulers: RxSchedulers,
    private val cancelCardlessWithdrawalUseCase: CancelCardlessWithdrawalUseCase
) : BaseOtpPresenter(view), InsuranceDependentsView {

    private val view: TransferScreen = view
    private val disposables = CompositeDisposable()
    private val errorDispatcher = ErrorDispatcher(view)
    /**
     * Set only in showState, and navigateNext reads its id, so calling navigateNext first throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var model: PendingWithdrawalModel

    override fun showError(error: Throwable) {
        errorDispatcher.handleError(error)
    }

    override val baseView get() = view

    override fun showProgress() {
        view.showProgress()
    }

    override fun hideProgress() {
        view.showHint()
    }

    override fun showState(model: PendingWithdrawalModel) {
        this.model = model
        view.showDetails(model)
        // The QR string is optional and is shown as the title only when present.
        model.qrString?.let { view.showTitle(it) }
        view.onClear()
    }

    override fun showEmptyState() {
        // Clearing disposes an in-flight cancel request, so its callbacks no longer reach the
        // view.
        disposables.clear()
    }

    override fun onOtpSuccess(otpResult: OtpResult) {
        view.onNext()
    }

    override fun navigateNext() {

        cancelCardlessWithdrawalUseCase(model.id)
            .observeOnMain(rxSchedulers)
            .doOnSubscribe {
                view.onCancel()
            }
            .doFinally {
                view.hideProgress()
            }
            .subscribeBy(
                onError = {
                    ErrorDispatcher(view).handleError(it)
                },
                onSuccess = {
                    if (it.confirmationRequired) {
                        // The result requires a further confirmation step, so its command id,
                        // payload and recipient go to the confirmation flow instead of finishing.
                        view.showConfirmation(
                            commandId = it.commandId,
                            payload = it.payload,
                            recipient = it.confirmationRecipient
                        )
                    } else {
                        view.onNext()
                    }
                }
            )
            .addTo(disposables)
    }

    override fun navigateBack() {
        view.onNext()
    }
}
