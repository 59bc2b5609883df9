/*
 * Runs the phone-number step of account creation. The typed number is checked locally and then by
 * the server, stored in the view's registration data, and sent with the alias and an optional
 * referrer to create a prospect application. If the server asks for confirmation, a one-time-code
 * screen opens and onOtpSuccess picks up from its JSON. Otherwise the application id and uuid are
 * saved and a user type is created before the next step opens. All subscriptions share one
 * CompositeDisposable, which dispose() clears.
 */
package com.jalmevex.mobile.ui.createaccount.phonesetup

import com.jalmevex.mobile.errors.ErrorDispatcher
import com.jalmevex.networkingmodel.ApiError
import com.jalmevex.networkingmodel.auth.UserGroup
import com.jalmevex.networkingmodel.prospect.createapplication.CreateProspectApplicationRequest
import com.jalmevex.networkingmodel.prospect.createapplication.CreateProspectApplicationResponse
import com.jalmevex.uicomponents.validation.StringPhoneNumberFormat
import com.google.gson.Gson
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import org.koin.core.context.KoinContextHandler
import org.koin.core.scope.Scope
import retrofit2.HttpException
import unnamed.ApplicationDataProvider
import unnamed.BasePresenter
import unnamed.OtpResult
import unnamed.PhoneSetupPresenterContract
import unnamed.PhoneSetupView
import unnamed.ProspectApplicationsController
import unnamed.ProspectApplicationsServiceHolder
import unnamed.ProspectUserTypeResolver
import unnamed.RxSchedulers
import unnamed.applySchedulers
import unnamed.showOtpConfirmation
import unnamed.validate
import unnamed.storage
import unnamed.saveApplicationUuid
import unnamed.repository
import unnamed.validatePhone
import unnamed.createProspectApplication

class PhoneSetupPresenter(
    private val rxSchedulers: RxSchedulers,
    val view: PhoneSetupView,
    private val validatePhoneUseCase: ProspectApplicationsController,
    private val createProspectApplicationUseCase: ProspectApplicationsServiceHolder,
    private val applicationDataProvider: ApplicationDataProvider,
    private val determineUserTypeUseCase: ProspectUserTypeResolver,
) : BasePresenter(view), PhoneSetupPresenterContract {

    /**
     * Holds the latest text from onPhoneChanged. It is empty until the user types, and submit
     * validates this value, not the view's field.
     */
    private var phone: String = ""
    override fun getView(): Any = view
    /**
     * Once disposed, an RxJava CompositeDisposable disposes anything added later at once, so calls
     * made after dispose() never reach the view.
     */
    private val disposables = CompositeDisposable()

    private val errorDispatcher = object : ErrorDispatcher(view) {
        override fun onError(error: ApiError) {
            this@PhoneSetupPresenter.view.showGenericError()
        }

        override fun handleHttpError(error: HttpException) {
            val scope: Scope = KoinContextHandler.get()._scopeRegistry.rootScope
            val gson = scope.get<Gson>()
            // A missing or unparsable error body gives null here, so the generic error is shown
            // and the method returns.
            val apiError = runCatching { gson.fromJson(error.response()?.errorBody()?.string(), ApiError::class.java) }
                .getOrNull() ?: run { this@PhoneSetupPresenter.view.showGenericError(); return }
            val errorMessage = translateServerError(apiError)
            // For example, errorCode "MOBILE_NUMBER_ALREADY_IN_USE" gives the already-in-use
            // message, and any other code is shown as a plain phone error with the translated
            // text.
            when (apiError.errorCode) {
                "MOBILE_NUMBER_ALREADY_IN_USE" -> this@PhoneSetupPresenter.view.showPhoneAlreadyInUseError(errorMessage)
                else -> this@PhoneSetupPresenter.view.showPhoneError(errorMessage)
            }
        }
    }

    /**
     * Shows its own progress for this single call. Success opens the next step, and failure goes
     * through errorDispatcher.
     */
    private fun determineUserType(applicationId: Long) {
        disposables += determineUserTypeUseCase.createUserType(UserGroup.PROSPECT, applicationId)
            .applySchedulers(rxSchedulers)
            .doOnSubscribe { view.showProgress() }
            .doFinally { view.hideProgress() }
            .subscribeBy(
                onError = { errorDispatcher.handleError(it, false) },
                onSuccess = { view.openNextStep() }
            )
    }

    private fun createApplication() {
        // Both PHONE and the alias must be present, or !! throws. submitButtonClicked puts PHONE
        // just before calling this.
        val mobile = (view.registrationData().fields.map["PHONE"] as String?)!!
        val alias = view.registrationData().alias()!!
        val referrer = view.registrationData().fields.map["REFERRER"] as String?
        // Progress was already shown while the phone number was being validated
        disposables += createProspectApplicationUseCase.repository
            .createProspectApplication(CreateProspectApplicationRequest(mobile, alias, referrer))
            .applySchedulers(rxSchedulers)
            .doFinally { view.hideProgress() }
            .subscribeBy(
                onError = { errorDispatcher.handleError(it, false) },
                onSuccess = { response: CreateProspectApplicationResponse ->
                    if (response.confirmationRequired) {
                        // Nothing is saved on this branch. The flow resumes in onOtpSuccess once
                        // the code is confirmed.
                        view.showOtpConfirmation(
                            response.commandId,
                            response.payload,
                            response.confirmationRecipient
                        )
                    } else {
                        // If output is null, nothing more happens: progress is already hidden and
                        // the user stays on this screen.
                        response.output?.run {
                            saveApplicationData(applicationId, applicationUuid)
                            determineUserType(applicationId)
                        }
                    }
                }
            )
    }

    /**
     * Stores the id and phone under fixed storage keys. It reads PHONE again from the registration
     * data, so that value must still be set.
     */
    private fun saveApplicationData(applicationId: Long, uid: String) {
        applicationDataProvider.storage.putLong("y7TwLpB3tXV3JX5h", applicationId)
        applicationDataProvider.saveApplicationUuid(uid)
        val mobile = (view.registrationData().fields.map["PHONE"] as String?)!!
        applicationDataProvider.storage.putString("m8nPDdwgdwwQM56e", mobile)
    }

    override fun proceedToAlias() {
        view.hideKeyboard()
        // The alias must already exist in the registration data, or !! throws.
        view.openAliasSetup(view.registrationData().alias()!!)
    }

    override fun dispose() {
        disposables.dispose()
    }

    override fun onOtpSuccess(otpResult: OtpResult) {
        // The OTP result carries the same response shape as createApplication. A null parse or a
        // null output ends the flow silently.
        Gson().fromJson(otpResult.responseJson, CreateProspectApplicationResponse::class.java)?.run {
            output?.run {
                saveApplicationData(applicationId, applicationUuid)
                determineUserType(applicationId)
            }
        }
    }

    override fun onLoaded() {
        view.setupViews()
    }

    override fun submitButtonClicked() {
        // The local format check runs before any network call. An invalid number shows a phone
        // error with no message.
        validate {
            value(phone) {
                withRules(StringPhoneNumberFormat)
            }

            onInvalid { view.showPhoneError(null) }

            onValid {
                // Completion does not hide progress, because createApplication's doFinally does.
                // Only errors hide it here. The phone is stored in the registration data only
                // after the server accepts it.
                disposables += validatePhoneUseCase.repository.validatePhone(phone)
                    .subscribeOn(rxSchedulers.io())
                    .observeOn(rxSchedulers.main())
                    .doOnSubscribe { view.showProgress() }
                    .subscribeBy(
                        onError = {
                            view.hideProgress()
                            errorDispatcher.handleError(it, false)
                        },
                        onComplete = {
                            view.registrationData().fields.put("PHONE", phone)
                            createApplication()
                        }
                    )
            }
        }
    }

    override fun onPhoneChanged(phone: String) {
        // Any earlier error is cleared on each edit, so a stale message never shows beside new
        // input.
        view.clearPhoneError()
        this.phone = phone
    }
}
