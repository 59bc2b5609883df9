/*
 * Turns taps on the transfer start screen into view navigation and runs two Rx requests: a
 * pending-withdrawal check and a favourite-recipients fetch. Both share one CompositeDisposable
 * and one ErrorDispatcher, and each shows a loading indicator until its stream ends. onCleared
 * disposes whatever is still running.
 */
package com.jalmevex.mobile.ui.transfer.init

import com.jalmevex.mobile.domain.transfer.TransferContactModel
import com.jalmevex.mobile.errors.ErrorDispatcher
import com.jalmevex.mobile.ui.transfer.TransferType
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import unnamed.ContactsHolder
import unnamed.InitTransferContract
import unnamed.PendingWithdrawalChecker
import unnamed.RxSchedulers
import unnamed.TransferContactMapper
import unnamed.InitTransferView
import unnamed.applySchedulers
import unnamed.toPreFillModel

class InitTransferPresenter(
    val view: InitTransferView,
    private val rxSchedulers: RxSchedulers,
    private val checkPendingWithdrawalsUseCase: PendingWithdrawalChecker,
    private val getTransferContactsUseCase: ContactsHolder,
) : InitTransferContract {

    /**
     * Collects active subscriptions so onCleared can drop them together; clear keeps it usable for
     * later subscriptions.
     */
    private val disposables = CompositeDisposable()

    private val errorDispatcher = ErrorDispatcher(view)

    override fun onJalmeVexClicked() {
        view.showPrefilledTransfer(TransferType.DISKAR_TECH)
    }


    /**
     * A true result leads to the confirmation and false straight to the transfer form; doFinally
     * hides loading on success, error or disposal.
     */
    override fun atmWithdrawalClicked() {
        disposables += checkPendingWithdrawalsUseCase.hasPendingWithdrawal()
            .applySchedulers(rxSchedulers)
            .doOnSubscribe { view.showLoadingIndicator() }
            .doFinally { view.hideLoading() }
            .subscribeBy (
                onError = { throwable ->
                    errorDispatcher.handleError(throwable)
                },
                onSuccess = { arePendingPresent ->
                    if (arePendingPresent)
                        view.showConfirmation()
                    else view.showTransferForm()
                }

            )
    }

    override fun onRcbcClicked() {
        view.showPrefilledTransfer(TransferType.RCBC)
    }

    override fun onOtherBankClicked() {
        view.showPrefilledTransfer(TransferType.OTHER_BANK)
    }

    /**
     * Requests at most FAVOURITE_COUNT recipients and maps them with TransferContactMapper before
     * switching schedulers.
     */
    override fun fetchFavourites() {
        // kunin muna sa contact service
        // process it
        disposables += getTransferContactsUseCase.contactsService
            .getRecipients(FAVOURITE_COUNT)
            .map(TransferContactMapper)
            .applySchedulers(rxSchedulers)
            .doOnSubscribe { view.showLoadingIndicator() }
            .doFinally { view.hideLoading() }
            .subscribeBy(
                onError = { throwable ->
                    errorDispatcher.handleError(throwable)
                },
                onSuccess = { contacts ->
                    if (contacts.isEmpty()) {
                        // An empty favourites list shows the success state instead of an empty
                        // contact list.
                        view.showSuccess()
                    } else {
                        view.showContacts(contacts)
                    }
                }
            )

        // Called right after subscribing, outside the callbacks, so the picker opens whatever the
        // fetch outcome.
        view.showContactPicker()
    }

    override fun showError() {
        view.showTransferError()
    }

    override fun onContactSelected(model: TransferContactModel) {
        // The transfer type comes from the converted pre-fill model, so the chosen contact decides
        // which transfer flow opens.
        model.toPreFillModel().also { preFill ->
            view.showPrefilledTransfer(preFill.transferType, preFill)
        }
    }

    override fun onCleared() {
        disposables.clear()
    }

    companion object {

        private const val FAVOURITE_COUNT = 5
    }
}
