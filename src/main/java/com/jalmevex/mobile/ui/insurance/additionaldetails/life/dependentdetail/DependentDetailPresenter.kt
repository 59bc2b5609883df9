/*
 * Presenter for a life-insurance dependent form. View callbacks store the name, birth date, gender
 * and relation in mutable fields. onNextClicked validates those fields and, on success, hands the
 * view a LifeInsuranceDependentModel. initialize loads gender options through Rx, lists the given
 * relationships and stores the age bounds, so it should run before validation; dispose clears the
 * gender subscription.
 */
package com.jalmevex.mobile.ui.insurance.additionaldetails.life.dependentdetail

import com.jalmevex.mobile.domain.insurance.LifeInsuranceDependentModel
import com.jalmevex.mobile.errors.ErrorDispatcher
import com.jalmevex.uicomponents.validation.StringNotBlank
import com.jalmevex.uicomponents.validation.StringNotNullAndBlank
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import org.joda.time.LocalDate
import org.joda.time.Years
import unnamed.DependentDetailContract
import unnamed.DictionaryModel
import unnamed.Filter
import unnamed.DictionaryDependencies
import unnamed.CriteriaFilter
import unnamed.LifeInsuranceDependentsView
import unnamed.RxSchedulers
import unnamed.applySchedulers
import unnamed.validate

class DependentDetailPresenter(
    val view: LifeInsuranceDependentsView,
    private val rxSchedulers: RxSchedulers,
    private val getInsuranceLifeGenderUseCase: DictionaryDependencies
) : DependentDetailContract {

    /**
     * Holds the gender dictionary subscription from initialize until dispose clears it.
     */
    private val disposables = CompositeDisposable()
    private val errorDispatcher = ErrorDispatcher(view)

    /**
     * birthDate and selectedGender stay null until the view reports a choice, and the text fields
     * start empty.
     */
    private var firstName: String = ""
    private var middleName: String? = null
    private var lastName: String = ""
    private var birthDate: LocalDate? = null
    private var selectedGender: String? = null
    private var relation: String = ""
    /**
     * Both bounds stay 0 until initialize runs, so the age check accepts only the range 0..0
     * before then.
     */
    private var minAge: Int = 0
    private var maxAge: Int = 0
    /**
     * Decides whether onNextClicked validates middleName.
     */
    private var middleNameEnabled = true

    // enabled = true clears the middle name and stops validating it
    override fun onMiddleNameToggled(enabled: Boolean) {
        if (enabled) {
            middleNameEnabled = false
            middleName = null
            view.showRelationOptions()
            view.showSuccess()
        } else {
            middleNameEnabled = true
            view.showOtpScreen()
        }
        // Runs after both branches.
        view.showError()
    }

    override fun initialize(
        relationships: List<String>,
        minAge: Int,
        maxAge: Int
    ) {
        // The single dictionary result is wrapped in a one-element list for the mapper, and each
        // mapped model becomes a CriteriaFilter of its id, value and the model itself. doFinally
        // hides progress on success and on error alike.
        disposables += getInsuranceLifeGenderUseCase.dictionaryService.getDynamicDictionary("SUNLIFE_GENDER_TYPE")
            .map { getInsuranceLifeGenderUseCase.dictionaryMapper.apply(listOf(it)) }
            .applySchedulers(rxSchedulers)
            .doOnSubscribe { view.showProgress() }
            .doFinally { view.hideProgress() }
            .subscribeBy(
                onError = errorDispatcher::dispatchError,
                onSuccess = { genderList ->
                    view.showDependentList(genderList.map { CriteriaFilter(it.id, it.value, it) })
                }
            )
        // Relationship options use their list index as id, so ["A", "B"] becomes CriteriaFilter(0,
        // "A", DictionaryModel("A", 0, "A", null)) and CriteriaFilter(1, "B", …).
        view.showDependents(relationships.mapIndexed { i, t ->
            CriteriaFilter(i.toLong(), t, DictionaryModel(t, i.toLong(), t, null))
        })
        view.setRelationIndex(minAge, maxAge)
        // The stored bounds feed the birth-date check and onBirthDateSelected.
        this.minAge = minAge
        this.maxAge = maxAge
    }

    override fun onTermsClicked() = view.showTermsDialog()

    override fun onRelationSelected(relation: String) {
        this.relation = relation
        view.showPaymentTypes()
    }

    /**
     * Each check has its own failure callback on the view, and middleName is checked only while
     * middleNameEnabled is true.
     */
    override fun onNextClicked() = validate {
        field(firstName) {
            check(StringNotBlank) {
                onFailure {
                    view.showConfirmation()
                }
            }
        }
        if (middleNameEnabled) {
            field(middleName) {
                check(StringNotNullAndBlank) {
                    onFailure {
                        view.showSummary()
                    }
                }
            }
        }

        field(lastName) {
            check(StringNotBlank) {
                onFailure {
                    view.showDetails()
                }
            }
        }
        // A null birthDate fails, because DateYearsBefore compares the let result with true.
        field(birthDate) {
            check(DateYearsBefore(minAge, maxAge)) {
                onFailure {
                    view.showAgeEligibilityError(minAge, maxAge)
                }
            }
        }
        field(relation) {
            check(StringNotBlank) {
                onFailure {
                    view.showEmptyState()
                }
            }
        }
        field(selectedGender) {
            check(StringNotNullAndBlank) {
                onFailure {
                    view.navigateBack()
                }
            }
        }

        // The !! on birthDate and selectedGender throws if either is still null here. Only
        // middleName is trimmed, and it stays null after the toggle clears it.
        onValid {
            view.showDependentDetails(
                dependent = LifeInsuranceDependentModel(
                    birthDate = birthDate!!,
                    firstName = firstName,
                    gender = selectedGender!!,
                    lastName = lastName,
                    middleName = middleName?.trim(),
                    relationship = relation

                )
            )
        }
    }

    override fun onLastNameChanged(lastName: String) {
        this.lastName = lastName
        view.showDependentForm()
    }

    override fun onBirthDateSelected(birthDate: LocalDate) {
        this.birthDate = birthDate
        // Passes the stored bounds, which are 0 if initialize has not run yet.
        view.setGenderIndex(minAge, maxAge)
    }

    override fun onFirstNameChanged(firstName: String) {
        this.firstName = firstName
        view.showTypeSelection()
    }

    override fun onMiddleNameChanged(middleName: String) {
        this.middleName = middleName
        view.showError()
    }

    override fun onGenderSelected(gender: CriteriaFilter<DictionaryModel>?) {
        // A null selection or a null value leaves selectedGender null.
        selectedGender = gender?.value?.code
        view.hideProgress()
    }

    /**
     * clear() disposes the current subscriptions but keeps the container usable.
     */
    override fun dispose() = disposables.clear()

    companion object {
        // Accepts a past date whose age in whole years lies within minAge..maxAge
        private class DateYearsBefore(minAge: Int, maxAge: Int) : Filter<LocalDate>({
            it?.let {
                // yearsBetween counts whole years, so with minAge 18 a birth date one day short of
                // 18 years gives 17 and fails. isBefore also rejects today and future dates, even
                // when minAge is 0.
                Years.yearsBetween(it, LocalDate.now())
                    .years in minAge..maxAge && it.isBefore(LocalDate.now())
            } == true
        })
    }
}
