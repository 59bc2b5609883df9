/*
 * Loads the credit score for a BaseDictionaryView and turns user actions into view calls.
 * getCreditScore runs one repository request observed on the main thread, brackets it with view
 * callbacks and picks the view method by the score. onTransferClicked picks a view call from the
 * user type, its sub-group, its account status and the verification status. Requests are held in a
 * CompositeDisposable that clearSubscriptions empties, and errors go to ErrorDispatcher. The
 * remaining overrides forward straight to the view.
 */
package com.jalmevex.mobile.ui.creditscore.score

import com.jalmevex.mobile.errors.ErrorDispatcher
import com.jalmevex.mobile.usecase.customerauth.CustomerStatusLocal
import com.jalmevex.mobile.usecase.customerauth.CustomerSubGroupLocal
import com.jalmevex.mobile.usecase.customerauth.UserType
import com.jalmevex.networkingmodel.customer.verification.CustomerVerificationStatus
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import unnamed.BaseDictionaryView
import unnamed.CreditScoreRepository
import unnamed.CustomerVerificationProvider
import unnamed.RxSchedulers
import unnamed.ScreenActions
import unnamed.SecureStorage
import unnamed.UserTypeProvider
import unnamed.observeOnMainSingle

class CreditScorePresenter(val view: BaseDictionaryView,
                           private val rxSchedulers: RxSchedulers,
                           private val userTypeProvider: UserTypeProvider,
                           private val customerVerificationProvider: CustomerVerificationProvider,
                           private val closingDateProvider: SecureStorage,
                           private val readCreditScoreUseCase: CreditScoreRepository
                          ) : ScreenActions {

    private val compositeDisposable = CompositeDisposable()
    private val errorDispatcher = ErrorDispatcher(view)


    override fun showEmptyResults() {
        view.showEmptyResults()
    }

    override fun clearSubscriptions() {
        compositeDisposable.clear()
    }

    /**
     * showDetails runs synchronously before the request; each call starts a new request added to
     * compositeDisposable without cancelling earlier ones.
     */
    override fun getCreditScore() {

        view.showDetails()

        // The progress view shows from subscription until success, error or dispose.
        readCreditScoreUseCase.getCreditScore()
                .observeOnMainSingle(rxSchedulers)
                .doOnSubscribe { view.showExamples() }
                .doFinally { view.showDefinitions() }
                .subscribeBy(onError = {
                    errorDispatcher.dispatchError(it)
                }, onSuccess = { it ->
                    it.score?.let {
                        // Scores below 300 are shown separately
                        when (it < 300L) {
                            // Example: a score of 299 calls showProgress, while 300 or 720 calls
                            // showTitle with "300" or "720". A null score calls showSearchResults
                            // instead, because the let block returns Unit and never yields null.
                            true -> {view.showProgress()}
                            else -> view.showTitle(it.toString())}

                    } ?:view.showSearchResults()
                }).addTo(compositeDisposable)


    }

    override fun setEnabled(isEnabled: Boolean) {

       when (isEnabled){
           (true) -> view.clearSearch()
           else -> view.showSynonyms()
       }
    }

    override fun showAudio() {
        view.showAudio()
    }

    /**
     * Makes the same view call as showEmptyResults.
     */
    override fun onEmptyResultsClicked() {
        view.showEmptyResults()
    }

    override fun showNetworkError() {
        view.showNetworkError()
    }

    override fun onTransferClicked() {
        // Kept as a lambda so that only the REGULAR branch invokes view.showRetry.
        val openTransfer = { view.showRetry() }
        // A null or non-customer user type fails the safe cast, so the click does nothing.
        val userType = userTypeProvider.getUserType() as? UserType.CustomerUserType

        if (userType != null) {
            // Regular customers go to the transfer; restricted ones by their status. Other
            // sub-groups do nothing.
            when (userType.subGroup) {
                CustomerSubGroupLocal.REGULAR -> openTransfer()
                CustomerSubGroupLocal.RESTRICTED -> {
                    val verificationStatus = customerVerificationProvider.status
                    val userStatus = userType.status
                    // The checks run in order, so an account in FOR_CLOSING shows the error with
                    // the stored secure value even when verification is REJECTED or IN_PROGRESS.
                    when {
                        // Account is being closed
                        userStatus  == CustomerStatusLocal.FOR_CLOSING ->
                            view.showError(closingDateProvider.getSecureValue())
                        verificationStatus == CustomerVerificationStatus.REJECTED ->
                            view.showFavoriteState()
                        verificationStatus == CustomerVerificationStatus.IN_PROGRESS ->
                            view.hideKeyboard()
                        else -> view.showWordList()
                    }
                }
                else -> {}
            }
        }

    }

}
