/*
 * Runs the BRN step of the account upgrade. It normalises the number and birth date that the view
 * reports and stores them in the screen state, then checks both when next is pressed and sends an
 * application request. If the response needs confirmation, a password dialog is shown and
 * onOtpSuccess later continues through brnBindSuccess. Otherwise brnBindSuccess runs at once. All
 * subscriptions share one CompositeDisposable, which finishOtpFlow clears.
 */
package com.jalmevex.mobile.ui.upgradeaccount.accountinfo.brn

import com.jalmevex.mobile.errors.ErrorDispatcher
import com.jalmevex.networkingmodel.prospect.brn.InitiateBrnProspectApplicationRequest
import com.jalmevex.uicomponents.validation.DateInPast
import com.jalmevex.uicomponents.validation.StringIsBrnNumber
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import org.joda.time.LocalDate
import unnamed.ApplicationLoader
import unnamed.BasePresenter
import unnamed.BaseView
import unnamed.BrnContract
import unnamed.OtpResult
import unnamed.ProspectAddonsHolder
import unnamed.RxSchedulers
import unnamed.UpgradeAccountInfoView
import unnamed.applySchedulers
import unnamed.applySingleSchedulers
import unnamed.runValidation
import unnamed.showPasswordDialog
import unnamed.toIsoDateString

class BrnPresenter(val view: UpgradeAccountInfoView, private val initiateProspectBrnApplicationUseCase: ProspectAddonsHolder, private val dataStoreInitializer: ApplicationLoader, private val rxSchedulers: RxSchedulers) : BasePresenter(view), BrnContract {
    override fun getView(): BaseView = view
    private val disposables = CompositeDisposable()
    private val errorDispatcher = ErrorDispatcher(view)

    override fun nextPressed() {
        // Remembers the first field that failed validation so the view can point to it.
        var firstErrorField: Fields? = null
        runValidation {
            validate(view.getScreenState().brnNumber) {
                against(StringIsBrnNumber) {
                    doOnError {
                        // The elvis keeps any field already recorded. The BRN check comes first,
                        // so if both inputs fail, the view is pointed at BRN rather than at the
                        // birth date.
                        firstErrorField = firstErrorField ?: Fields.BRN
                        view.showRetryError()
                    }
                }
            }
            validate(view.getScreenState().brnBirthDay) {
                against(DateInPast) {
                    doOnError {
                        firstErrorField = firstErrorField ?: Fields.BIRTH_DATE
                        view.navigateBack()
                    }
                }
            }
            onError {
                // If onError runs with no field recorded, this throws IllegalArgumentException
                // instead of passing null to the view.
                view.showFields(firstErrorField ?: throw IllegalArgumentException("Required value was null."))
            }
            onSuccess {
                val applicationId = view.getScreenState().applicationId
                val brnBirthDay = view.getScreenState().brnBirthDay
                val brnNumber = view.getScreenState().brnNumber
                // The application id is passed both as the call argument and inside the request
                // body, and the date is sent as an ISO string. doFinally hides the processing
                // indicator after success, after an error or when the subscription is disposed.
                disposables += initiateProspectBrnApplicationUseCase.prospectAddonsService.initiateApplication(applicationId, InitiateBrnProspectApplicationRequest(applicationId, brnBirthDay.toIsoDateString(), brnNumber)).applySingleSchedulers(rxSchedulers).doOnSubscribe { view.showProcessing() }.doFinally { view.hideProcessing() }.subscribeBy(onError = { e ->
                    errorDispatcher.handleError(e)
                }, onSuccess = { response ->
                    if (response.confirmationRequired) {
                        // The server asked for confirmation, so the flow pauses here. It resumes
                        // through onOtpSuccess, which calls brnBindSuccess.
                        showPasswordDialog(view, response.commandId, response.payload, response.confirmationRecipient)
                    } else {
                        brnBindSuccess()
                    }
                })
            }
        }
    }
    fun brnBindSuccess() {
        // The whole screen state goes to the initializer. The empty state is shown only after it
        // completes, and failures go through the same error dispatcher.
        disposables += dataStoreInitializer.initialize(view.getScreenState()).applySchedulers(rxSchedulers).doOnSubscribe { view.showProcessing() }.doFinally { view.hideProcessing() }.subscribeBy(onError = { e ->
            errorDispatcher.handleError(e)
        }, onComplete = {
            view.showEmptyState()
        })
    }

    override fun onOtpSuccess(otpResult: OtpResult) {
        brnBindSuccess()
    }
    override fun showBrnNumber(brn: String) {
        view.showConfirmation()
        // The value is trimmed and uppercased before it is stored, so " ab12 " is validated as
        // "AB12".
        view.getScreenState().brnNumber = brn.trim().uppercase()
    }
    override fun showBrnShowBirthDate(selectedDate: LocalDate?) {
        view.showProgress()
        // A null selection leaves the previously stored birth date unchanged.
        if (selectedDate != null) {
            view.getScreenState().brnBirthDay = selectedDate
        }
    }
    override fun startOtpFlow() {
        view.showLoading()
    }
    override fun finishOtpFlow() {
        // clear() disposes any pending request but leaves the container usable, so later calls to
        // nextPressed can still add subscriptions.
        disposables.clear()
        view.hideLoading()
    }

    override fun showError() {
        view.showError()
    }
}
