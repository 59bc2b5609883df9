/*
 * Drives the recipient overview screen. It shows the recipient, loads the default account,
 * computes the withdrawal fee for that account and recipient, and later hands the collected
 * details to the confirmation screen. showLoading starts the fee request and stores its
 * subscription in a shared CompositeDisposable, showError clears that container, and showContent
 * builds the confirmation result from the view's current recipient details.
 */
package unnamed

import com.jalmevex.mobile.errors.ErrorDispatcher
import com.jalmevex.mobile.ui.depositwithdraw.atmcardlesswithdrawal.recipientdetails.overview.CalculateFeeErrorHandler
import com.jalmevex.mobile.ui.depositwithdraw.atmcardlesswithdrawal.recipientdetails.overview.CalculateFeeSuccessHandler

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

class CardlessWithdrawalFeePresenter(
    val view: WithdrawalRecipientDetailsOverviewView,
    private val calculateNonCustomerCardlessWithdrawalFeeUseCase: AddonsTransferFeeHolder,
    val rxSchedulers: RxSchedulers,
    private val accountRepository: AccountsRepository
) : ScreenView2 {

    private val disposables = CompositeDisposable()
    val errorDispatcher = ErrorDispatcher(view)

    override fun showLoading() {
        view.initViews()

        view.showRecipientDetails(view.recipientDetails())
        // The indicator appears on subscribe and hides in doFinally, so it clears on success,
        // error or disposal. The fee call starts only after the account arrives, and its outcome
        // goes to handlers that are given this presenter.
        disposables += accountRepository.getDefaultAccount()
            .applyDefaultSchedulers(rxSchedulers)
            .doOnSubscribe { view.showLoading() }
            .doFinally { view.hideLoading() }
            .flatMap { account ->
                calculateNonCustomerCardlessWithdrawalFeeUseCase.calculate(account, view.recipientDetails())
                    .applyDefaultSchedulers(rxSchedulers)
            }
            .subscribeBy(
                onError = CalculateFeeErrorHandler(this),
                onSuccess = CalculateFeeSuccessHandler(this)
            )
    }

    override fun showError() {
        // clear disposes a pending fee request but keeps the container usable for a later
        // showLoading.
        disposables.clear()
    }

    override fun showContent() {
        val details = view.recipientDetails()
        view.navigateToConfirmation(
            CardlessWithdrawalNonCustomerResult(
                details.firstName,
                details.middleName,
                details.lastName,
                details.street,
                details.barangay,
                details.city,
                details.mobileNumber,
                details.email,
                details.amount,
                details.fee.toDouble()
            )
        )
    }
}

/** The recipient overview's presenter, under the name its module and handlers use. */
typealias WithdrawalRecipientDetailsOverviewPresenter = CardlessWithdrawalFeePresenter
