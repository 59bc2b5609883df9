/*
 * Presenter for a personal-details form whose values live in the mutable object returned by
 * view.getCurrentState(). The single-field callbacks write typed values into that object, and each
 * also calls one view hook. goBack loads the gender and city dictionaries, then pushes the stored
 * values back into the view. setPrimary validates the state and sends it through
 * updateApplication. The middleNameShown flag, set by setLoading, controls whether setPrimary
 * checks the middle name, so setLoading must run before setPrimary for that choice to apply.
 */
package com.jalmevex.mobile.ui.upgradeaccount.accountinfo.personal

import com.jalmevex.mobile.errors.ErrorDispatcher
import com.jalmevex.mobile.usecase.customerauth.UserType
import com.jalmevex.networkingmodel.ApiError
import com.jalmevex.networkingmodel.dictionaries.GeoLocationLevel
import com.jalmevex.uicomponents.validation.DateYearsBefore
import com.jalmevex.uicomponents.validation.NotNull
import com.jalmevex.uicomponents.validation.StringEmailFormat
import com.jalmevex.uicomponents.validation.StringLengthBetween
import com.jalmevex.uicomponents.validation.StringNotBlank
import com.jalmevex.uicomponents.validation.StringNotNullAndBlank
import com.jalmevex.uicomponents.validation.StringPhoneNumberFormat

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Singles
import io.reactivex.rxkotlin.subscribeBy

import org.joda.time.LocalDate
import org.koin.core.context.KoinContextHandler

import retrofit2.HttpException

import unnamed.AccountInfoView
import unnamed.ApplicationUpdater
import unnamed.CriteriaFilter
import unnamed.DictionaryModel
import unnamed.GenderDictionaryRepository
import unnamed.GeoLocation
import unnamed.GetGeoLocationUseCase
import unnamed.JsonParser
import unnamed.RxSchedulers
import unnamed.TelemedicineAddressView
import unnamed.UserTypeProvider
import unnamed.applySchedulers
import unnamed.plusAssign
import unnamed.toNullIfBlank
import unnamed.validate

class PersonalDetailsPresenter(
    val view: AccountInfoView,
    val rxSchedulers: RxSchedulers,
    var updateProspectApplicationUseCase: ApplicationUpdater,
    var getGenderUseCase: GenderDictionaryRepository,
    var getGeoLocations: GetGeoLocationUseCase,
    val userTypeProvider: UserTypeProvider
) : TelemedicineAddressView {

    /**
     * Holds the update and load subscriptions so that showProgress can cancel them together;
     * clear() leaves the container usable for later subscriptions.
     */
    private val disposables = CompositeDisposable()

    /**
     * Starts true, so the middle name is validated until setLoading(true) turns the check off.
     */
    private var middleNameShown = true

    /**
     * Replaces HTTP error handling: the error body is parsed into ApiError with the JsonParser
     * from the global Koin context, and the result decides what the view is told.
     */
    private val errorDispatcher: ErrorDispatcher = object: ErrorDispatcher(view) {
        override fun handleHttpError(error: HttpException) {
            val jsonParser: JsonParser = KoinContextHandler.get().get<JsonParser>()
            val apiError = jsonParser.fromJson(error.response()?.errorBody()?.string(), ApiError::class.java)
            val message = translateServerError(apiError)
            // For EMAIL_ALREADY_IN_USE the translated message is computed but not shown; only
            // view.showKeyboard() is called, and every other code shows the message.
            if (apiError.errorCode == "EMAIL_ALREADY_IN_USE") {
                this@PersonalDetailsPresenter.view.showKeyboard()
            } else {
                view.showMessage(message)
            }
        }
    }

    /**
     * Stores the phone as given; its format is checked only later, in setPrimary.
     */
    override fun showPostalCode(number: String) {
        view.hidePhoneError()
        view.getCurrentState().phone = number
    }

    /**
     * Every rule runs in declaration order, and each failure calls its own view hook. The elvis
     * assignment keeps the earliest failing field: if the last name "A" and the email "x" both
     * fail, firstErrorField ends as LAST_NAME.
     */
    override fun setPrimary(isFromEdit: Boolean) {
        // first field that failed validation, focused when validation fails
        var firstErrorField: Fields? = null
        validate {
            field(view.getCurrentState().firstName) {
                // The length check is inclusive in intent: "Al" passes and "A" fails, while the
                // upper limit is 32 here and 64 for the last name.
                validation(StringNotBlank, StringLengthBetween(2, 32)) {
                    onError { view.showFirstNameError(); firstErrorField = firstErrorField ?: Fields.FIRST_NAME }
                }
            }
            field(view.getCurrentState().lastName) {
                validation(StringNotBlank, StringLengthBetween(2, 64)) {
                    onError { view.showLastNameError(); firstErrorField = firstErrorField ?: Fields.LAST_NAME }
                }
            }
            // While setLoading(true) is in effect, the middle name gets no rule at all, so null or
            // blank passes.
            if (middleNameShown) {
                field(view.getCurrentState().middleName) {
                    validation(StringNotNullAndBlank) {
                        onError { view.hideRetry(); firstErrorField = firstErrorField ?: Fields.MIDDLE_NAME }
                    }
                }
            }
            field(view.getCurrentState().gender) {
                validation(NotNull()) {
                    onError { view.showLoadingState(); firstErrorField = firstErrorField ?: Fields.GENDER }
                }
            }
            field(view.getCurrentState().birthDate) {
                validation(DateYearsBefore(18)) {
                    onError { view.showBirthDateError(); firstErrorField = firstErrorField ?: Fields.BIRTH_DATE }
                }
            }
            field(view.getCurrentState().birthPlace) {
                // The user type is read at validation time. Users who are not prospects have no
                // birth-place rule, so a null birthPlace passes for them.
                val userType = userTypeProvider.getUserType()
                if (userType is UserType.ProspectUserType) {
                    validation(NotNull()) {
                        onError { view.showBirthPlaceError(); firstErrorField = firstErrorField ?: Fields.BIRTH_PLACE }
                    }
                }
            }
            field(view.getCurrentState().phone) {
                validation(StringPhoneNumberFormat) {
                    onError { view.hideConfirmDialog(); firstErrorField = firstErrorField ?: Fields.PHONE }
                }
            }
            field(view.getCurrentState().email) {
                validation(StringEmailFormat, StringLengthBetween(6, 255)) {
                    onError { view.showRetry(); firstErrorField = firstErrorField ?: Fields.EMAIL }
                }
            }
            onFailure {
                // This relies on some onError having assigned firstErrorField; if a failure came
                // without one, requireNotNull would throw IllegalArgumentException.
                view.showFields(requireNotNull(firstErrorField))
            }
            onSuccess {
                // The progress hook runs on subscribe, and doFinally runs after success, error or
                // disposal. After a successful save, isFromEdit chooses between showNetworkError
                // and hideBirthDate.
                disposables += updateProspectUpdateApplication()
                        .applySchedulers(rxSchedulers)
                        .doOnSubscribe { view.showProgress() }
                        .doFinally { view.showNotFound() }
                        .subscribeBy(
                                onSuccess = {
                                    if (isFromEdit) view.showNetworkError() else view.hideBirthDate()
                                },
                                onError = { errorDispatcher.handleError(it) })
            }
        }
    }

    /**
     * Sends the whole current state object with a fixed false flag.
     */
    private fun updateProspectUpdateApplication() = updateProspectApplicationUseCase.updateApplication(view.getCurrentState(), false)

    /**
     * One flag drives two things: important=true disables middle-name validation and calls
     * showConfirmDialog, while false re-enables it and calls showFieldError.
     */
    override fun setLoading(important: Boolean) {
        middleNameShown = !important
        if (important) view.showConfirmDialog() else view.showFieldError()
    }

    /**
     * zip waits for both the gender dictionary and the CITY-level locations; if either fails, the
     * dispatcher handles it and nothing is prefilled. doOnSuccess fills the dropdowns before the
     * subscriber pushes values, and the editable flag is the inverse of isSealed.
     */
    override fun goBack() {
        view.showNextStep()
        disposables += Singles.zip(
                    getGenderUseCase.getGenderDictionary(),
                    getGeoLocations.getLocations(GeoLocationLevel.CITY))
                .applySchedulers(rxSchedulers)
                .doOnSuccess { (genders, cities) -> view.setDropdownItems(genders, cities) }
                .doOnSubscribe { view.showProgress() }
                .doFinally { view.showNotFound() }
                .subscribeBy(
                        onSuccess = {
                            val disableEdit = view.getCurrentState().isSealed
                            val enableEdit = !disableEdit

                            if (!view.getCurrentState().firstName.isBlank()) {
                                view.showMobileField(view.getCurrentState().firstName, enableEdit)
                            }

                            if (!view.getCurrentState().middleName.isNullOrBlank()) {
                                view.showMiddleName(view.getCurrentState().middleName!!, enableEdit)
                            }

                            if (!enableEdit && view.getCurrentState().middleName.isNullOrEmpty()) {
                                view.showConfirmDialog()
                                view.showSuccess()
                                view.resetForm()
                            }

                            if (!view.getCurrentState().lastName.isBlank()) {
                                view.showNameField(view.getCurrentState().lastName, enableEdit)
                            }

                            if (view.getCurrentState().gender != null) {
                                view.showAccountId(view.getCurrentState().gender!!.id)
                            }

                            if (view.getCurrentState().birthDate.isBefore(LocalDate.now())) {
                                view.showBirthDate(view.getCurrentState().birthDate, enableEdit)
                            }

                            if (view.getCurrentState().birthPlace != null) {
                                view.showContact(view.getCurrentState().birthPlace!!)
                            }

                            if (!view.getCurrentState().phone.isBlank()) {
                                // The phone is always passed false, whether or not the state is
                                // sealed.
                                view.showEmailField(view.getCurrentState().phone, false)
                            }

                            if (!view.getCurrentState().email.isBlank()) {
                                view.showErrorMessage(view.getCurrentState().email)
                            }

                            val isFull = view.isLoading() || view.isEditable() || view.isFormValid()
                            if (view.getCurrentState().middleName.isNullOrEmpty() && isFull) view.showSuccess()
                            if (isFull) view.showDatePicker()
                        },
                        onError = { errorDispatcher.handleError(it) })
    }

    /**
     * Disposes any pending load or update, which also fires their doFinally hooks.
     */
    override fun showProgress() {
        disposables.clear()
    }

    override fun showBarangay(email: String) {
        view.hideDatePicker()
        view.getCurrentState().email = email
    }

    override fun showCity(middleName: String) {
        view.showEmptyState()
        // A blank middle name is stored as null. First and last names are stored as typed.
        view.getCurrentState().middleName = middleName.toNullIfBlank()
    }

    /**
     * A null criteria clears the stored birth place.
     */
    override fun showTypes(criteria: CriteriaFilter<GeoLocation>?) {
        view.hideSaveButton()
        view.getCurrentState().birthPlace = criteria?.value
    }

    override fun showRegions(criteria: CriteriaFilter<DictionaryModel>) {
        view.hideGenderError()
        view.getCurrentState().gender = criteria.value
    }

    override fun onSaved() {
        view.showNetworkError()
    }

    /**
     * A null date leaves the previous birth date in place, so this callback never nulls it.
     */
    override fun showDate(date: LocalDate?) {
        view.hideKeyboard()

        if (date != null) {
            view.getCurrentState().birthDate = date
        }
    }

    /**
     * Whitespace is kept as typed; blank values are caught by StringNotBlank in setPrimary.
     */
    override fun showStreet(firstName: String) {
        view.hideCancelDialog()
        view.getCurrentState().firstName = firstName
    }

    override fun showProvince(lastName: String) {
        view.showCancelDialog()
        view.getCurrentState().lastName = lastName
    }
}
