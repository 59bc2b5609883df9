/*
 * Presents a form for entering another person's personal details and keeps what is typed in the
 * object returned by view.getSelectedItem(). Each setter first calls a view method and then writes
 * one field of that object. showLoading validates the stored fields and reports the result back to
 * the view. hideLoading fetches the gender and civil status dictionaries together and hands them
 * to the view as CriteriaFilter lists. clearForm stops any dictionary request that is still
 * running.
 */
package com.jalmevex.mobile.ui.telemedicine.onbehalfof.personaldetails

import com.jalmevex.mobile.errors.ErrorDispatcher
import com.jalmevex.uicomponents.validation.DateInPast
import com.jalmevex.uicomponents.validation.NotNull
import com.jalmevex.uicomponents.validation.StringLengthBetween
import com.jalmevex.uicomponents.validation.StringNotBlank
import com.jalmevex.uicomponents.validation.StringPhoneNumberFormat
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import org.joda.time.LocalDate
import unnamed.AccountsListView
import unnamed.CivilStatusRepository
import unnamed.CriteriaFilter
import unnamed.DictionaryModel
import unnamed.GenderDictionaryRepository
import unnamed.TelemedicineOtherPersonalDetailsPresenterContract
import unnamed.RxSchedulers
import unnamed.TelemedicineOtherDetailsConsumer
import unnamed.TelemedicityPresenterRunnable
import unnamed.applySchedulers
import unnamed.validate

class TelemedicineOtherPersonalDetailsPresenter(
    val view: AccountsListView,
    private val rxSchedulers: RxSchedulers,
    private val getGenderUseCase: GenderDictionaryRepository,
    private val getRuralNetCivilStatusUseCase: CivilStatusRepository
) : TelemedicineOtherPersonalDetailsPresenterContract {
    /**
     * Holds the dictionary subscription made in hideLoading so that clearForm can cancel it.
     */
    private val disposables = CompositeDisposable()
    /**
     * Failures from the dictionary request are routed through this dispatcher, which is built
     * around the same view.
     */
    private val errorDispatcher = ErrorDispatcher(view)

    override fun showError(middleName: String) {
        view.getSelectedItem().middleName = middleName
    }

    /**
     * Only the filter's id is stored, and showLoading has no rule for genderId.
     */
    override fun showDatePicker(gv: CriteriaFilter<DictionaryModel>?) {
        view.getSelectedItem().genderId = gv!!.id
    }

    /**
     * The number is stored as given and is only checked later by StringPhoneNumberFormat in
     * showLoading.
     */
    override fun showMessage(number: String) {
        view.showFooter()
        view.getSelectedItem().mobileNumber = number
    }

    override fun showLoading() {
        // Each field reports its own error through the view; the form proceeds only when all rules pass
        view.run {
            // For example, a firstName of "A" passes StringNotBlank but fails
            // StringLengthBetween(2, 32), so hideContent is called. The same length rule on
            // lastName allows up to 64 characters.
            validate {
                field(getSelectedItem().firstName) {
                    rules(
                        StringNotBlank.instance,
                        StringLengthBetween(2, 32)
                    ) {
                        onError { hideContent() }
                    }
                }

                field(getSelectedItem().lastName) {
                    rules(
                        StringNotBlank.instance,
                        StringLengthBetween(2, 64)
                    ) {
                        onError { showPage() }
                    }
                }

                field(getSelectedItem().birthDate) {
                    rules(
                        DateInPast.instance,
                        NotNull()
                    ) {
                        onError { showDialog() }
                    }
                }

                field(getSelectedItem().mobileNumber) {
                    rules(
                        StringPhoneNumberFormat.instance
                    ) {
                        onError { showHeader() }
                    }
                }

                field(getSelectedItem().civilStatus) {
                    rules(
                        NotNull()
                    ) {
                        onError { showOptions() }
                    }
                }

                onValid {
                    showProgress()
                }
            }
        }
    }

    override fun hideLoading() {
        // zip emits only after both dictionaries succeed; if either fails, the error goes to
        // onError and neither list reaches the view.
        Single.zip(
            getGenderUseCase.getGenderDictionary(),
            getRuralNetCivilStatusUseCase.getCivilStatuses()
        ) { genders, civilStatuses -> Pair(genders, civilStatuses) }
            .applySchedulers(rxSchedulers)
            .doOnSubscribe(TelemedicineOtherDetailsConsumer(this))
            .doFinally(TelemedicityPresenterRunnable(this))
            .subscribeBy(
                onSuccess = { (genders, civilStatuses) ->
                    genders.map { gender -> CriteriaFilter(gender.id, gender.value, gender) }
                        .apply(view::showAccounts)

                    civilStatuses.map { gender -> CriteriaFilter(gender.id, gender.value, gender) }
                        .apply(view::showFilteredAccounts)
                },
                onError = { error -> errorDispatcher.handleError(error) }
            )
            .addTo(disposables)
    }

    override fun clearForm() {
        // clear disposes the current subscriptions but leaves the container usable, so hideLoading
        // can be called again afterwards.
        disposables.clear()
    }

    override fun setBirthDate(date: LocalDate?) {
        view.showEmpty()
        // A null date leaves any earlier birthDate in place, yet showEmpty has already been
        // called.
        if (date != null) {
            view.getSelectedItem().birthDate = date
        }
    }

    override fun setName(firstName: String) {
        view.showContent()
        view.getSelectedItem().firstName = firstName
    }

    override fun setAddress(lastName: String) {
        view.showMessage()
        view.getSelectedItem().lastName = lastName
    }

    override fun showTimePicker(gv: CriteriaFilter<DictionaryModel>?) {
        view.showTitle()
        view.getSelectedItem().run {
            // A null filter or a null value sets civilStatus to null, and the NotNull rule in
            // showLoading then fails and calls showOptions.
            civilStatus = gv?.value?.code
        }
    }
}
