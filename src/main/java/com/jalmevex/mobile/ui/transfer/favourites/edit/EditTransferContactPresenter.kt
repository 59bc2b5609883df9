/*
 * Runs a screen for creating or editing a saved transfer recipient. View callbacks store a bank
 * code, recipient name, account number and transfer type in mutable fields. onStart loads the bank
 * list, puts two fixed entries at its head and shows any preselected contact. onSaveClicked
 * validates the fields and then sends an update request when view.selectedContact is non-null, or
 * an add request when it is null. Each Rx subscription goes into one CompositeDisposable that
 * onStop clears, and every onError goes to an ErrorDispatcher built on the same view.
 */
package com.jalmevex.mobile.ui.transfer.favourites.edit

import com.jalmevex.mobile.domain.transfer.TransferContactModel
import com.jalmevex.mobile.errors.ErrorDispatcher
import com.jalmevex.mobile.ui.transfer.TransferPreFillModel
import com.jalmevex.mobile.ui.transfer.TransferType
import com.jalmevex.mobile.ui.transfer.favourites.FavouriteContactsSnackbar
import com.jalmevex.networkingmodel.contacts.transfer.TransferContactRequest
import com.jalmevex.uicomponents.validation.StringNotNullAndBlank
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import unnamed.ContactsHolderAlt
import unnamed.ContactsModule
import unnamed.CriteriaFilter
import unnamed.DictionaryModel
import unnamed.EditTransferContactContract
import unnamed.FavouriteContactsView
import unnamed.RxSchedulers
import unnamed.TripInstapayBankRepository
import unnamed.applySchedulers
import unnamed.toChannelAndCode
import unnamed.validate

class EditTransferContactPresenter(
    val view: FavouriteContactsView,
    private val rxSchedulers: RxSchedulers,
    private val updateTransferContactUseCase: ContactsHolderAlt,
    private val getBanksUseCase: TripInstapayBankRepository,
    private val createTransferContactUseCase: ContactsModule
) : EditTransferContactContract {

    /**
     * These two entries live in the companion, so every presenter instance shares the same
     * objects, and onStart resets their selected flag before adding them to a new list.
     */
    companion object {
        private const val DIALOG_DISKAR_TECH: String = "JalmeVex"
        private const val DIALOG_RCBC = "RCBC"
        private val jalmeVex = CriteriaFilter(-2, DIALOG_DISKAR_TECH, DictionaryModel(DIALOG_DISKAR_TECH, -2, DIALOG_DISKAR_TECH, null))
        private val rcbcBank = CriteriaFilter(-1, DIALOG_RCBC, DictionaryModel(DIALOG_RCBC, -1, DIALOG_RCBC, null))
    }

    /**
     * All four fields start null. onSaveClicked does not validate transferType but unwraps it with
     * !!, so onBankSelected, onStart or onTransferPreFill must set it before saving.
     */
    private var bankCode: String? = null
    private var recipientName: String? = null
    private var accountNumber: String? = null
    private var transferType: TransferType? = null

    private val disposables = CompositeDisposable()
    private val errorDispatcher = ErrorDispatcher(view)

    override fun onRecipientNameChanged(recipientName: String) {
        this.recipientName = recipientName
        view.hideNoContacts()
    }

    override fun onAccountNumberChanged(accountNumber: String) {
        this.accountNumber = accountNumber
        view.dismissDialog()
    }

    /**
     * A null item, or one with an unmatched code, falls to else: for example, null gives bankCode
     * = null and transferType = OTHER_BANK.
     */
    override fun onBankSelected(item: DictionaryModel?) {
        bankCode = item?.code
        transferType =
            when (item?.code) {
                DIALOG_DISKAR_TECH -> TransferType.DISKAR_TECH
                DIALOG_RCBC -> TransferType.RCBC
                else -> TransferType.OTHER_BANK
            }
        view.showNoContacts()
    }

    override fun onBackPressed() {
        view.navigateBack()
    }

    /**
     * Only transferType is taken from the selected contact here. The name, account number and bank
     * code are pushed to the view but not copied into the fields.
     */
    override fun onStart() {
        val selectedTransferType: TransferContactModel? = view.selectedContact
        transferType = selectedTransferType?.transferType
        if (view.selectedContact == null) {
            view.showLoading()
        }
        // Each bank is wrapped as CriteriaFilter(id, value, bank), keeping the original model as
        // its third argument.
        disposables.add(
            getBanksUseCase
                .getInstapayBankList()
                .map { list -> list.map { CriteriaFilter(it.id, it.value, it) } }
                .applySchedulers(rxSchedulers)
                .doOnSubscribe { view.showSearch() }
                .doFinally { view.onContactToggled() }
                .subscribeBy(
                    onError = { errorDispatcher.handleError(it) },
                    onSuccess = { bankList ->
                        jalmeVex.selected = false
                        rcbcBank.selected = false
                        // JalmeVex and RCBC always head the bank list
                        val mutableBankList = bankList.toMutableList()
                        mutableBankList.add(0, jalmeVex)
                        mutableBankList.add(1, rcbcBank)
                        view.showContacts(mutableBankList)
                        transferType?.let {
                            // Only DISKAR_TECH and RCBC show a fixed label here. For a selected
                            // contact, the showDialogMessage(contact.bankCode) call further down
                            // comes later in the same callback.
                            when (it) {
                                TransferType.DISKAR_TECH -> view.showDialogMessage(DIALOG_DISKAR_TECH)
                                TransferType.RCBC -> view.showDialogMessage(DIALOG_RCBC)
                                else -> Unit
                            }
                        }
                        val contact = view.selectedContact
                        contact?.let {
                            // The contact's values are shown only after the bank list succeeds, so
                            // on error nothing from the selected contact is displayed.
                            view.showSuccessMessage(contact.name)
                            view.showErrorMessage(contact.accountNumber)
                            view.showDialogMessage(contact.bankCode)
                        }
                    }
                )
        )
        // This call is outside the subscription callbacks, so it does not wait for the bank list
        // result.
        view.refreshContacts()
    }

    /**
     * clear() disposes the pending requests but keeps the composite usable, so a later onStart can
     * add new subscriptions to it. dispose() would make every later add be disposed immediately.
     */
    override fun onStop() {
        disposables.clear()
    }

    override fun onSaveClicked() {
        // Each field runs a non-blank check with its own onFailure view call, and onValid holds
        // the save path.
        validate {
            field(bankCode) {
                rules(StringNotNullAndBlank) {
                    onFailure { view.showRetry() }
                }
            }
            field(recipientName) {
                rules(StringNotNullAndBlank) {
                    onFailure {
                        view.hideLoading()
                    }
                }
            }
            field(accountNumber) {
                rules(StringNotNullAndBlank) {
                    onFailure {
                        view.showAddContactScreen()
                    }
                }
            }
            onValid {
                // This local shadows the field, so the DISKAR_TECH comparison below uses the
                // unwrapped value.
                val transferType = transferType!!
                val (channel, transferCode) = transferType.toChannelAndCode()
                // The bank code is dropped only for DISKAR_TECH. For example, RCBC sends "RCBC",
                // while DISKAR_TECH sends null whatever bankCode holds.
                val request =
                    TransferContactRequest(
                        accountNumber!!,
                        channel,
                        recipientName!!,
                        if (transferType == TransferType.DISKAR_TECH) null else bankCode,
                        transferCode
                    )
                // The presence of a selected contact decides between update and create, and its id
                // identifies the record to update.
                if (view.selectedContact != null) {
                    val id = view.selectedContact!!.id
                    disposables.add(
                        updateTransferContactUseCase.contactsService
                            .updateRecipient(id, request)
                            .applySchedulers(rxSchedulers)
                            .doOnSubscribe { view.showSearch() }
                            .doFinally { view.onContactToggled() }
                            .subscribeBy(
                                onError = { errorDispatcher.handleError(it) },
                                onSuccess = {
                                    view.showSnackbar(FavouriteContactsSnackbar.CONTACT_UPDATED)
                                }
                            )
                    )
                } else {
                    // The create path has the same scheduling, progress calls and error handling
                    // as the update path, and differs only in the call and the snackbar value.
                    disposables.add(
                        createTransferContactUseCase.contactsService
                            .addRecipient(request)
                            .applySchedulers(rxSchedulers)
                            .doOnSubscribe { view.showSearch() }
                            .doFinally { view.onContactToggled() }
                            .subscribeBy(
                                onError = { errorDispatcher.handleError(it) },
                                onSuccess = {
                                    view.showSnackbar(FavouriteContactsSnackbar.CONTACT_ADDED)
                                }
                            )
                    )
                }
            }
        }
    }

    /**
     * Hiding is done by asking the view to show the NONE snackbar value.
     */
    override fun onHideSnackbar() {
        view.showSnackbar(FavouriteContactsSnackbar.NONE)
    }

    /**
     * Unlike onStart, this overwrites all four fields, so a later save uses the pre-filled values.
     */
    override fun onTransferPreFill(result: TransferPreFillModel) {
        bankCode = result.bankCode
        recipientName = result.recipientName
        accountNumber = result.recipientAccountNumber
        transferType = result.transferType
        // A JalmeVex pre-fill shows the fixed JalmeVex label instead of the result's bank
        // code. This method sets transferType from the pre-fill result.
        view.showDialogMessage(if (result.transferType == TransferType.DISKAR_TECH) DIALOG_DISKAR_TECH else bankCode)
        // This uses the same view calls and the same pairing of values as the selected-contact
        // branch of onStart.
        view.showErrorMessage(accountNumber)
        view.showSuccessMessage(recipientName)
    }
}
