/*
 * Drives the pre-approved loan details screen. showItems loads the loan, copies its id and amounts
 * into the view's penalty fee model, shows the penalty or an error, and records the loan status.
 * hideProgress then releases the loan by that id, asks for confirmation if the server requires it,
 * or goes straight to onReleaseSuccess. onReleaseSuccess reloads the loan, stores its loanId and
 * marks payment completed. Every request shares one CompositeDisposable and one error handler.
 */
package com.jalmevex.mobile.ui.loans.dtloan.dtloandetails

import com.jalmevex.mobile.errors.ErrorDispatcher
import com.jalmevex.networkingmodel.ApiError
import com.jalmevex.networkingmodel.customer.loans.PreApprovedDtLoanStatus
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import retrofit2.HttpException
import unnamed.BaseOtpPresenter
import unnamed.BaseOtpView
import unnamed.DtLoanDetailsContract
import unnamed.JsonParser
import unnamed.LoanPenaltyFeeView
import unnamed.LosServiceHolder
import unnamed.PreApprovedLoanMapper
import unnamed.RxSchedulers
import unnamed.SecretEntryView
import unnamed.ValueBundle
import unnamed.applySchedulers
import unnamed.getKoin
import unnamed.showConfirmation

class DtLoanDetailsPresenter(
    val view: LoanPenaltyFeeView,
    private val rxSchedulers: RxSchedulers,
    private val getPreApprovedLoanDetailsUseCase: PreApprovedLoanMapper,
    private val releaseDtLoanUseCase: LosServiceHolder
) : BaseOtpPresenter(view), DtLoanDetailsContract {

    /**
     * showEmpty clears this container, which disposes pending requests but still accepts later
     * additions.
     */
    private val disposables = CompositeDisposable()
    /**
     * Inside handleHttpError, view means the presenter's LoanPenaltyFeeView, because the handler's
     * constructor parameter is not a property.
     */
    private val errorHandler = PresenterErrorHandler(view)
    /**
     * Set only when showItems succeeds. Calling hideProgress before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var status: PreApprovedDtLoanStatus

    override fun hideProgress() {
        // A loan that is already SUBMITTED skips the release call and only reloads, so it is not
        // released twice. Identity comparison works because enum constants are singletons.
        if (status === PreApprovedDtLoanStatus.SUBMITTED) {
            onReleaseSuccess()
        } else {
            disposables.add(
                releaseDtLoanUseCase.run(view.getPenaltyFeeModel().id)
                    .applySchedulers(rxSchedulers)
                    .doOnSubscribe { view.showLoading() }
                    .doFinally { view.hideLoading() }
                    .subscribeBy(
                        onError = errorHandler::dispatchError,
                        onSuccess = {
                            if (it.confirmationRequired) {
                                // The release pauses here; once the OTP step succeeds,
                                // onOtpSuccess resumes it at onReleaseSuccess.
                                view.showConfirmation(it.commandId, it.payload, it.confirmationRecipient)
                            } else {
                                onReleaseSuccess()
                            }
                        }
                    )
            )
        }
    }

    override val baseView: BaseOtpView get() = view

    private fun onReleaseSuccess() {
        // The loan is fetched again after release so that the loanId it now carries can be stored
        // in the model.
        disposables.add(getPreApprovedLoanDetailsUseCase.fetchPreApprovedLoan()
            .applySchedulers(rxSchedulers)
            .doOnSubscribe { view.showLoading() }
            .doFinally { view.hideLoading() }
            .subscribeBy(
                onError = errorHandler::dispatchError,
                onSuccess = {
                    view.getPenaltyFeeModel().loanId = it.loanId!!
                    with(view.getPenaltyFeeModel()) {
                        email = ""
                        mobileNumber = ""
                        income = null
                        // Marks the model as paid before the content is shown.
                        isPaymentCompleted = true
                    }
                    with(view) {
                        showContent()
                    }
                }
            )
        )
    }

    /**
     * In this contract, showProgress only navigates back.
     */
    override fun showProgress() = view.navigateBack()

    override fun showItems() {
        // The view is dismissed before the load starts.
        view.dismiss()

        disposables.add(getPreApprovedLoanDetailsUseCase.fetchPreApprovedLoan()
            .applySchedulers(rxSchedulers)
            .doOnSubscribe { view.showLoading() }
            .doFinally { view.hideLoading() }
            .subscribeBy(
                onError = errorHandler::dispatchError,
                onSuccess = {
                    with(view) {
                        showPenaltyFees(it)
                        // These copied values, the id above all, are what hideProgress and the
                        // release step rely on later; status is set after them, so hideProgress
                        // works only after a successful load.
                        getPenaltyFeeModel().id = it.id
                        getPenaltyFeeModel().loanAmount = it.loanAmount
                        getPenaltyFeeModel().loanReleaseAmount = it.netLoanProceeds
                        // A penalty is shown only when one exists and its present flag is set.
                        // Otherwise showError runs.
                        it.penalty?.takeIf { penalty -> penalty.present }?.let { penalty -> showPenaltyFee(penalty) }
                            ?: showError()
                    }

                    status = it.status
                }
            )
        )
    }

    /**
     * Disposing ends pending requests, and doFinally still hides the loading indicator.
     */
    override fun showEmpty() = disposables.clear()

    override fun onOtpSuccess(otpResult: ValueBundle) = onReleaseSuccess()

    private inner class PresenterErrorHandler(view: SecretEntryView) : ErrorDispatcher(view) {

        override fun handleHttpError(error: HttpException) {
            // The error body is read once and parsed into ApiError, so its errorCode can pick
            // between the empty state and the translated message.
            val apiError: ApiError = getKoin().get<JsonParser>().parse(error.response()?.errorBody()?.string(), ApiError::class.java)
            // Only this error code shows the empty state. Other HTTP errors show their message, as
            // the default handling does; the body is already read, so it is not parsed again.
            if (apiError.errorCode == "FAILED_TO_FIND_PRE_APPROVED_LOAN") view.showEmptyState()
            else onSuccess(translateServerError(apiError))
        }
    }
}
