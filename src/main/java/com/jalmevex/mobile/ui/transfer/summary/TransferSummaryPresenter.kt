/*
 * Presenter for the transfer summary screen: it reads the finished transfer from the view's
 * transferDataStore, formats its amounts with currencyFormatter and pushes a TransferOverviewModel
 * to the view. It also saves the recipient as a contact through contactsService.addRecipient,
 * running on rxSchedulers and tracking the subscription in disposables, which showLoading()
 * clears. A MonthlyTimestampStore check in hideLoading() decides whether view.finish() is called.
 */
package com.jalmevex.mobile.ui.transfer.summary

import com.jalmevex.mobile.errors.ErrorDispatcher
import com.jalmevex.mobile.ui.transfer.TransferType
import com.jalmevex.networkingmodel.contacts.transfer.TransferContactRequest
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import org.joda.time.DateTime
import unnamed.ContactsModule
import unnamed.ContentStateView
import unnamed.CurrencyFormatter
import unnamed.MonthlyTimestampStore
import unnamed.RxSchedulers
import unnamed.TransferOverviewModel
import unnamed.TransferScreenView
import unnamed.applySchedulers
import unnamed.contactChannelFor
import unnamed.dayMonthAbbrevYearTimeFormat

class TransferSummaryPresenter(
    private val view: TransferScreenView,
    private val currencyFormatter: CurrencyFormatter,
    private val rxSchedulers: RxSchedulers,
    private val createTransferContactUseCase: ContactsModule,
    private val reviewRepository: MonthlyTimestampStore
) : ContentStateView {
    /**
     * Holds the addRecipient subscription from showRetryButton(); clear() disposes it but leaves
     * the container usable for later subscriptions.
     */
    private val disposables = CompositeDisposable()
    /**
     * Receives every error from the addRecipient call.
     */
    private val errorDispatcher = ErrorDispatcher(view)

    override fun showLoading() {
        disposables.clear()
    }

    /**
     * transferType and recipientName must be non-null or the !! throws, while accountNumber and
     * invoiceNumber are passed without a null check; the date shown is the current time when this
     * runs, not a stored transfer time.
     */
    override fun hideLoading() {
        view.onRetry()
        view.setTransferType(view.transferDataStore.transferType!!)
        view.showTransferDetails(
            TransferOverviewModel(
                view.transferDataStore.transferType!!,
                view.transferDataStore.recipientName!!,
                view.transferDataStore.accountNumber,
                currencyFormatter.formatCurrency(view.transferDataStore.amount),
                currencyFormatter.formatCurrency(view.transferDataStore.serviceFee),
                currencyFormatter.formatCurrency(view.transferDataStore.totalAmount),
                DateTime().toString(dayMonthAbbrevYearTimeFormat),
                view.transferDataStore.invoiceNumber,
                view.transferDataStore.transactionId.toString()
            )
        )
        // The timestamp update and view.finish() happen only when isMonthElapsed() is true;
        // otherwise the screen stays open after showing the details.
        if (reviewRepository.isMonthElapsed()) {
            reviewRepository.updateTimestamp()
            view.finish()
        }
    }

    override fun showEmptyState() {
        view.showDialog()
    }

    override fun showErrorState() {
        view.showEmptyState()
    }

    override fun showRetryButton() {
        // The recipient's account number (or, for DISKAR_TECH, phone number) must be non-null, or
        // the !! throws.
        val (channel, phoneNumber) = contactChannelFor(view.transferDataStore.transferType!!)
        // bankCode and the phoneNumber from contactChannelFor go into the request without any null
        // checks.
        val request = TransferContactRequest(
            view.transferDataStore.accountNumber!!,
            channel,
            view.transferDataStore.recipientName!!,
            view.transferDataStore.bankCode,
            phoneNumber
        )
        // showLoading() runs on subscribe and hideLoading() after either success or error; errors
        // go to errorDispatcher.
        disposables += createTransferContactUseCase.contactsService.addRecipient(request)
            .applySchedulers(rxSchedulers)
            .doOnSubscribe { view.showLoading() }
            .doFinally { view.hideLoading() }
            .subscribeBy(
                onError = { errorDispatcher.handleError(it) },
                onSuccess = { view.showContent() })
    }

    /**
     * Only forwards to view.onBack(); no subscription is disposed here.
     */
    override fun refreshContent() {
        view.onBack()
    }
}
