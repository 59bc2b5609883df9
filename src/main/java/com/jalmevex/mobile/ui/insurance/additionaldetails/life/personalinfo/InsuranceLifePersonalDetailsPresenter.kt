/*
 * Collects personal details for someone being insured on another's behalf into the view's model,
 * checks them when the user presses next, and loads the gender and civil status choices. Each
 * setter writes one field by copying the details record, then marks that field correct on the
 * view. onNextClicked checks those same fields, shows an error per failing field, and otherwise
 * moves to the beneficiary address step. The middleNameRequired flag, set through setNoMiddleName,
 * decides whether the middle name is checked at all. The dictionary load is held in a
 * CompositeDisposable that dispose clears.
 */
package com.jalmevex.mobile.ui.insurance.additionaldetails.life.personalinfo

import com.jalmevex.mobile.errors.ErrorDispatcher
import com.jalmevex.networkingmodel.dictionaries.DictionaryType
import com.jalmevex.uicomponents.validation.NotNull
import com.jalmevex.uicomponents.validation.StringEmailFormat
import com.jalmevex.uicomponents.validation.StringNotBlank
import com.jalmevex.uicomponents.validation.StringNotNullAndBlank
import com.jalmevex.uicomponents.validation.StringSimpleFilipinoPhoneValidation
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Singles
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import org.joda.time.LocalDate
import unnamed.CriteriaFilter
import unnamed.DictionaryDependencies
import unnamed.DictionaryModel
import unnamed.GenderDictionaryRepository
import unnamed.InsuranceLifePersonalDetailsMvpPresenter
import unnamed.InsuranceLifePersonalDetailsView
import unnamed.RxSchedulers
import unnamed.ValidationRule
import unnamed.applySchedulers
import unnamed.nullIfBlank
import unnamed.validate

class InsuranceLifePersonalDetailsPresenter(
        val view: InsuranceLifePersonalDetailsView,
        private val rxSchedulers: RxSchedulers,
        private val getGenderUseCase: GenderDictionaryRepository,
        private val getCivilStatusUseCase: DictionaryDependencies
) : InsuranceLifePersonalDetailsMvpPresenter {

    /**
     * Holds only the dictionary-loading subscription; clear() in dispose cancels it but leaves the
     * container usable, so a later load can still be added.
     */
    private val disposables = CompositeDisposable()
    /**
     * Receives any failure from the zipped dictionary load.
     */
    private val errorDispatcher = ErrorDispatcher(view)

    override fun setMobile(mobile: String) {
        // Copying the record keeps every other entered field, and marking the field correct at
        // once removes an earlier error while the user is still typing.
        view.getViewModel().sunlifeOnBehalfOfDetails = view.getViewModel().sunlifeOnBehalfOfDetails.copy(mobileNo = mobile)
        view.setMobileNumberCorrect()
    }

    override fun setFirstName(firstName: String) {
        view.getViewModel().sunlifeOnBehalfOfDetails = view.getViewModel().sunlifeOnBehalfOfDetails.copy(firstName = firstName)
        view.setFirstNameCorrect()
    }

    override fun setLastName(lastName: String) {
        view.getViewModel().sunlifeOnBehalfOfDetails = view.getViewModel().sunlifeOnBehalfOfDetails.copy(lastName = lastName)
        view.setLastNameCorrect()
    }

    override fun setMiddleName(middleName: String) {
        // Unlike the other text fields, the middle name passes through nullIfBlank before it is
        // stored.
        view.getViewModel().sunlifeOnBehalfOfDetails = view.getViewModel().sunlifeOnBehalfOfDetails.copy(middleName = middleName.nullIfBlank())
        view.setMiddleNameCorrect()
    }


    override fun setBirthDate(birthDate: LocalDate) {
        view.getViewModel().sunlifeOnBehalfOfDetails = view.getViewModel().sunlifeOnBehalfOfDetails.copy(birthDate = birthDate)
        view.setBirthDateCorrect()
    }

    override fun setEmail(email: String) {
        view.getViewModel().sunlifeOnBehalfOfDetails =
                view.getViewModel().sunlifeOnBehalfOfDetails.copy(email = email)
        view.setEmailCorrect()
    }

    override fun setNoMiddleName(enabled: Boolean) {
        // With no middle name the field is hidden and no longer validated
        middleNameRequired = !enabled
        if (enabled) {
            view.disableMiddleName()
            view.getViewModel().middleName = ""
        } else {
            view.enableMiddleName()
        }
    }

    override fun setGender(gv: CriteriaFilter<DictionaryModel>?) {
        view.getViewModel().sunlifeOnBehalfOfDetails =
                view.getViewModel().sunlifeOnBehalfOfDetails.copy(genderId = gv?.id)
        view.setGenderCorrect()
    }

    override fun setCivilStatus(gv: CriteriaFilter<DictionaryModel>?) {
        view.getViewModel().sunlifeOnBehalfOfDetails =
                view.getViewModel().sunlifeOnBehalfOfDetails.copy(civilStatusId = gv?.id)
        view.setCivilStatusCorrect()
    }

    override fun requestHideKeyboard() {
        view.hideKeyboard()
    }

    /**
     * Clearing on CompositeDisposable disposes every held subscription, which also fires the
     * doFinally that hides progress.
     */
    override fun dispose() = disposables.clear()

    /**
     * Each field block pairs the stored value with its rules and the view call that shows its
     * error; onValid opens the beneficiary address step.
     */
    override fun onNextClicked() {
        validate {
            field(view.getViewModel().sunlifeOnBehalfOfDetails.firstName) {
                rules(StringNotBlank) {
                    onInvalid { view.showFirstNameError() }
                }
            }
            field(view.getViewModel().sunlifeOnBehalfOfDetails.lastName) {
                rules(StringNotBlank) {
                    onInvalid { view.showLastNameError() }
                }
            }
            field(view.getViewModel().sunlifeOnBehalfOfDetails.mobileNo) {
                rules(StringSimpleFilipinoPhoneValidation) {
                    onInvalid { view.showMobileNumberError() }
                }
            }
            field(view.getViewModel().sunlifeOnBehalfOfDetails.email) {
                rules(StringEmailFormat) {
                    onInvalid { view.showEmailError() }
                }
            }
            field(view.getViewModel().sunlifeOnBehalfOfDetails.birthDate) {
                // Birth date needs both rules; today's date fails DateInPast because the check is
                // strictly before today.
                rules(DateInPast, NotNull()) {
                    onInvalid { view.showBirthDateError() }
                }
            }
            field(view.getViewModel().sunlifeOnBehalfOfDetails.genderId) {
                rules(NotNull()) {
                    onInvalid { view.showGenderError() }
                }
            }
            field(view.getViewModel().sunlifeOnBehalfOfDetails.civilStatusId) {
                rules(NotNull()) {
                    onInvalid { view.showCivilStatusError() }
                }
            }
            // The middle-name block is added only while middleNameRequired is true, so after
            // setNoMiddleName(true) it is left out of validation entirely.
            if (middleNameRequired)
            field(view.getViewModel().sunlifeOnBehalfOfDetails.middleName) {
                rules(StringNotNullAndBlank) {
                    onInvalid { view.showMiddleNameError() }
                }
            }
            onValid {
                view.showBeneficiaryAddress()
            }
        }
    }

    /**
     * Starts true, so the middle name is checked until the user chooses no middle name.
     */
    private var middleNameRequired = true

    override fun getGenderAndCivilStatusList() {
        view.setupProgressIndicator(3)

        // zip emits only once both lists have arrived; if either request fails, onError runs and
        // neither list reaches the view. Civil status is requested with the language code "en" and
        // passed through the repository's mapper.
        disposables += Singles.zip(
                getGenderUseCase.getGenderDictionary(),
                getCivilStatusUseCase.dictionaryService.getDictionaries(DictionaryType.CIVIL_STATUS, "en")
                        .map(getCivilStatusUseCase.dictionaryMapper))
                .applySchedulers(rxSchedulers)
                .doOnSubscribe { view.showProgress() }
                .doFinally { view.hideProgress() }
                .subscribeBy(
                        onError = errorDispatcher::dispatchError,
                        onSuccess = { (genderList, civilStatusList) ->
                            view.showItems(genderList.map {
                                // Each item keeps its id, display value and model; setGender and
                                // setCivilStatus later read back only the id.
                                CriteriaFilter(it.id, it.value, it)
                            })
                            view.showCivilStatusItems(civilStatusList.map {
                                CriteriaFilter(it.id, it.value, it)
                            })
                        }
                )
    }

    companion object {
        /**
         * Compares with LocalDate.now() each time it runs: yesterday gives true, today gives
         * false, and null gives null, and null == true is false, so a missing date is invalid here
         * as well as under NotNull.
         */
        object DateInPast : ValidationRule<LocalDate?>({ it?.isBefore(LocalDate.now()) == true })
    }

}
