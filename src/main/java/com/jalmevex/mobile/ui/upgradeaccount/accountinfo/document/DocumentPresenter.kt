/*
 * Presenter for a document step that loads the selectable document types, records the user's
 * choice in the loan state held by the view, and checks it before moving on. All methods read and
 * write the same object, returned by view.getLoanState(). getDocumentTypes shows the list and then
 * re-applies any type, number and date already stored there. documentTypeSelected clears the
 * number or date when the new type does not support it. nextButtonClicked checks only the fields
 * the chosen type supports, sends the state to the application updater, and then branches on
 * whether the type is primary.
 */
package com.jalmevex.mobile.ui.upgradeaccount.accountinfo.document

import com.jalmevex.mobile.errors.ErrorDispatcher
import com.jalmevex.uicomponents.validation.DateInFuture
import com.jalmevex.uicomponents.validation.NotNull
import com.jalmevex.uicomponents.validation.StringNotNullAndBlank
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import org.joda.time.LocalDate
import unnamed.ApplicationUpdater
import unnamed.CriteriaFilter
import unnamed.DebugLog
import unnamed.DocumentModelLocal
import unnamed.DocumentTypesLoader
import unnamed.PaymentScheduleView
import unnamed.PersonalInfoView
import unnamed.RxSchedulers
import unnamed.applySchedulers
import unnamed.validate

class DocumentPresenter(
    val view: PaymentScheduleView,
    private val rxSchedulers: RxSchedulers,
    private val getDocumentTypesUseCase: DocumentTypesLoader,
    private val updateProspectApplicationUseCase: ApplicationUpdater
) : PersonalInfoView {

    /**
     * Only the subscription from getDocumentTypes is added here, and detach clears it.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()
    private val errorDispatcher: ErrorDispatcher = ErrorDispatcher(view)

    /**
     * The number and date rules are registered only when the stored type supports them. For
     * example, a type with documentNumberSupported false passes even if documentNumber is null.
     */
    override fun nextButtonClicked() {
        validate {
            field(view.getLoanState().documentTypeLocal) {
                rules(NotNull()) {
                    onInvalid {
                        view.showMenu()
                    }
                }
            }

            // takeIf yields null for a missing or unsupported type, so no rule is added for the
            // number.
            view.getLoanState().documentTypeLocal?.takeIf { it.documentNumberSupported }?.let {
                field(view.getLoanState().documentNumber) {
                    rules(StringNotNullAndBlank) {
                        onInvalid {
                            view.showCalendar()
                        }
                    }
                }
            }

            view.getLoanState().documentTypeLocal?.takeIf { it.expirationDateSupported }?.let {
                field(view.getLoanState().documentExpirationDate) {
                    rules(DateInFuture) {
                        onInvalid {
                            view.showAdvance()
                        }
                    }
                }
            }

            onValid {
                // Fire-and-forget update; the subscription is not tied to the presenter's disposables
                updateProspectApplicationUseCase.updateApplication(view.getLoanState(), false)
                    .applySchedulers(rxSchedulers)
                    .ignoreElement()
                    .subscribeBy(
                        onError = {
                            DebugLog.error(it)
                        }
                    )
                // The !! depends on documentTypeLocal having passed the NotNull rule above.
                // Navigation happens at once and does not wait for the update to finish.
                if (view.getLoanState().documentTypeLocal!!.isPrimary) {
                    view.showHistory()
                } else {
                    view.showOverdue()
                }
            }
        }
    }

    /**
     * A null selection clears both the number and the date. For a type with
     * expirationDateSupported false and documentNumberSupported true, the calls are
     * showNextPayment, showCloseButton, clearing the date, showRetry, and then showDetails or
     * showSummary.
     */
    override fun documentTypeSelected(selection: CriteriaFilter<DocumentModelLocal>?) {
        view.hideMenu()
        view.getLoanState().documentTypeLocal = selection?.value
        if (selection == null) {
            view.getLoanState().documentNumber = null
            view.getLoanState().documentExpirationDate = null
            view.showPaymentButton()
            view.showNextPayment()
            view.showDetails()
            view.showCloseButton()
            view.showEmpty()
        } else {
            if (selection.value.expirationDateSupported) {
                view.showDatePicker()
            } else {
                view.showNextPayment()
                view.showCloseButton()
                view.getLoanState().documentExpirationDate = null
            }

            if (selection.value.documentNumberSupported) {
                view.showRetry()
            } else {
                view.showEmpty()
                view.showPaymentButton()
                view.getLoanState().documentNumber = null
            }

            if (selection.value.isPrimary) {
                view.showDetails()
            } else {
                view.showSummary()
            }
        }
    }

    /**
     * showLoading runs on subscribe. doFinally runs hideProgress after success, after an error, or
     * when detach disposes the load.
     */
    override fun getDocumentTypes() {
        view.showGuarantor()
        getDocumentTypesUseCase.loadSelectableDocumentTypes()
            .applySchedulers(rxSchedulers)
            .doOnSubscribe {
                view.showLoading()
            }
            .doFinally {
                view.hideProgress()
            }
            .subscribeBy(
                onSuccess = {
                    view.showInstallments(it)
                    view.getLoanState().documentTypeLocal?.let {
                        view.showLoanId(it.id)
                    }
                    view.getLoanState().documentNumber?.let {
                        view.showTitle(it)
                    }
                    view.getLoanState().documentExpirationDate?.let {
                        view.setStartDate(it)
                    }
                },
                onError = {
                    errorDispatcher.handleError(it)
                }
            ).addTo(disposables)
    }

    /**
     * clear, unlike dispose, leaves the composite usable, so getDocumentTypes can add to it again
     * after detach.
     */
    override fun detach() {
        disposables.clear()
    }

    /**
     * The raw string is stored as typed. The blank check is done only in nextButtonClicked.
     */
    override fun documentNumberChanged(documentNumber: String) {
        view.getLoanState().documentNumber = documentNumber
        view.showEmpty()
    }

    /**
     * A null date is stored as is. The DateInFuture rule checks it only in nextButtonClicked.
     */
    override fun expirationDateChanged(date: LocalDate?) {
        view.getLoanState().documentExpirationDate = date
        view.showCloseButton()
    }

    override fun showError() {
        view.showError()
    }
}
