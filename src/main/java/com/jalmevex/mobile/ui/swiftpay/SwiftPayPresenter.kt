/*
 * Approves or rejects the debit named by view.accountDetails.id and reacts to the responses
 * through AccountDetailsView. Both requests run through applySchedulers and are held in one
 * CompositeDisposable that onDestroy clears. Failures go to an ErrorDispatcher. A response that
 * needs confirmation goes to showConfirmation; otherwise approval opens the summary and rejection
 * closes the screen.
 */
package com.jalmevex.mobile.ui.swiftpay

import com.jalmevex.mobile.errors.ErrorDispatcher
import com.jalmevex.networkingmodel.command.BaseCommandResponse
import com.jalmevex.networkingmodel.swiftpay.ApproveDirecDebitResponse
import com.jalmevex.networkingmodel.transfer.TransferResponse
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import unnamed.AccountDetailsView
import unnamed.ApproveDirectDebitFunction
import unnamed.BaseOtpPresenter
import unnamed.JsonParser
import unnamed.RxSchedulers
import unnamed.SwiftPayDependencies
import unnamed.SwiftPayPresenterContract
import unnamed.SwiftPayServiceHolder
import unnamed.ValueBundle
import unnamed.applySchedulers
import unnamed.showConfirmation

class SwiftPayPresenter(
    private val view: AccountDetailsView,
    private val rxSchedulers: RxSchedulers,
    private val approveDirecDebitUseCase: SwiftPayDependencies,
    private val rejectDirecDebitUseCase: SwiftPayServiceHolder
) : BaseOtpPresenter(view), SwiftPayPresenterContract {

    private val disposables = CompositeDisposable()
    private val errorDispatcher: ErrorDispatcher = ErrorDispatcher(view)

    override val baseView get() = view
    override fun onCloseClicked() {
        view.showRetry()
    }

    /**
     * Unlike dispose, clear leaves the container usable for later requests.
     */
    override fun onDestroy() {
        disposables.clear()
    }

    /**
     * The result text is parsed as a TransferResponse, and the !! throws when parsing gives no
     * output or no operationId.
     */
    override fun onOtpSuccess(otpResult: ValueBundle) {
        val result =
            JsonParser().fromJson(otpResult.text, TransferResponse::class.java)
        view.loadDetails(result?.output?.operationId!!)
    }

    override fun executeReject() {
        // Rejection needs no account lookup; only the debit id is sent.
        disposables += rejectDirecDebitUseCase.swiftPayService.rejectDirectDebit(view.accountDetails.id)
            .applySchedulers(rxSchedulers).subscribeBy(onError = { e ->
                errorDispatcher.handleError(e)
            }, onSuccess = { response: BaseCommandResponse ->
                if (response.confirmationRequired) {
                    view.showConfirmation(
                        response.commandId,
                        response.payload,
                        response.confirmationRecipient
                    )
                } else {
                    view.close()
                }
            })
    }

    override fun approveClicked() {
        // The default account is fetched first and then flatMapped into
        // ApproveDirectDebitFunction, which gets the dependencies and the debit id.
        disposables += approveDirecDebitUseCase.accountRepository.getDefaultAccount().flatMap(
            ApproveDirectDebitFunction(
                approveDirecDebitUseCase,
                view.accountDetails.id
            )
        ).applySchedulers(rxSchedulers).subscribeBy(onError = { e ->

            errorDispatcher.handleError(e)
        }, onSuccess = { response: ApproveDirecDebitResponse ->
            if (response.confirmationRequired) {
                view.showConfirmation(
                    response.commandId,
                    response.payload,
                    response.confirmationRecipient
                )
            } else {
                // With no confirmation step the approval is complete, so the summary opens with
                // the operation id; a missing id throws.
                view.loadDetails(response.output?.operationId!!)
            }
        })
    }
}
