/*
 * Collects a phone number, first and last names and a birth date through setters, then starts a
 * password reset when the user submits. Each setter stores its value (names trimmed) and notifies
 * the view. submitClicked checks every field with validation rules, each with its own view
 * callback on failure, and sends the request with an ISO date string and a normalized phone.
 * Success stores the reset token and allowed confirmation options in the view's shared view model.
 * Errors go through an ErrorDispatcher subclass, and the request's subscription lives in a
 * CompositeDisposable that onDestroy clears.
 */
package com.jalmevex.mobile.ui.accountrecovery.enterdata

import com.jalmevex.mobile.errors.ErrorDispatcher
import com.jalmevex.networkingmodel.ApiError
import com.jalmevex.uicomponents.validation.NotNull
import com.jalmevex.uicomponents.validation.StringInternationalPhoneFormat
import com.jalmevex.uicomponents.validation.StringNotBlank
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import org.joda.time.LocalDate
import org.koin.core.get
import retrofit2.HttpException
import unnamed.EnterDataPresenterContract
import unnamed.EnterDataView
import unnamed.JsonParser
import unnamed.PasswordResetInteractor
import unnamed.RxSchedulers
import unnamed.applySchedulers
import unnamed.normalizePhone
import unnamed.plusAssign
import unnamed.toIsoDateString
import unnamed.validate

class EnterDataPresenter(
    val view: EnterDataView,
    private val rxSchedulers: RxSchedulers,
    private val initPasswordResetUseCase: PasswordResetInteractor
) : EnterDataPresenterContract {

    private val disposables = CompositeDisposable()
    /**
     * Routes failures to the view: on an HTTP error it parses the response body as ApiError using
     * a JsonParser from Koin and shows the translated message. If there is no network, the view
     * shows its no-network state.
     */
    private val errorDispatcher = object : ErrorDispatcher(view) {
        override fun handleHttpError(cause: HttpException) {
            val jsonParser: JsonParser = get()
            val serverError: ApiError = jsonParser.fromJson(
                cause.response()?.errorBody()?.string(),
                ApiError::class.java
            )

            val errorMessage = translateServerError(serverError)
            // These two error codes are shown as errors, and any other code is shown as a plain
            // message.
            when (serverError.errorCode) {
                "NON_UNIQUE_PERSONAL_DATA",
                "NON_EXISTING_USER_FOR_RESET_SECRET" -> view.showError(errorMessage)
                else -> view.showMessage(errorMessage)
            }

        }

        override fun onNoNetwork() {
            view.showNoNetwork()
        }
    }

    /**
     * The names and phone start empty and the birth date starts null until the setters run, so
     * submitting early fails validation.
     */
    private var mobileNo = ""
    private var firstName = ""
    private var lastName = ""
    private var birthDate: LocalDate? = null

    override fun onDestroy() {
        // Disposes a pending reset request so its callbacks no longer reach a destroyed view; the
        // container can be reused afterwards.
        disposables.clear()
    }

    override fun detailsClicked() {
        view.showDetails()
    }

    override fun submitClicked() {
        validate {
            field(mobileNo) {
                rule(StringInternationalPhoneFormat) {
                    onInvalid { view.showTerms() }
                }
            }
            field(firstName) {
                rule(StringNotBlank) {
                    onInvalid { view.goBack() }
                }
            }
            field(lastName) {
                rule(StringNotBlank) {
                    onInvalid { view.showRetry() }
                }
            }

            field(birthDate) {
                rule(NotNull()) {
                    onInvalid { view.showLoanForm() }
                }
            }

            onValid {
                // birthDate!! throws on null, so this block depends on the NotNull rule for that
                // field.
                val date = birthDate!!.toIsoDateString()
                val phone = mobileNo.normalizePhone()!!
                // doFinally hides the loading indicator after success, error or disposal.
                disposables += initPasswordResetUseCase(birthDate = date, firstName = firstName,
                                lastName = lastName, mobileNo = phone)
                    .applySchedulers(rxSchedulers)
                    .doOnSubscribe { view.showLoading() }
                    .doFinally { view.hideLoading() }
                    .subscribeBy(onError = { errorDispatcher.handleError(it, false) },
                        onSuccess = {
                            view.getSharedViewModel().resetToken = it.resetToken
                            view.getSharedViewModel().confirmationTypes = it.allowedConfirmationOptions
                            view.showDocuments()
                        })
            }
        }
    }

    override fun setPhone(phone: String) {
        mobileNo = phone
        view.showProgress()
    }

    override fun setBirthDate(date: LocalDate?) {
        birthDate = date
        view.showSubmitted()
    }

    override fun setLastName(newLastName: String) {
        // Trimming makes a whitespace-only name such as "  " become "", so it fails
        // StringNotBlank.
        lastName = newLastName.trim()
        view.showSuccess()
    }

    override fun setFirstName(newFirstName: String) {
        firstName = newFirstName.trim()
        view.firstNameUpdated()
    }

}
