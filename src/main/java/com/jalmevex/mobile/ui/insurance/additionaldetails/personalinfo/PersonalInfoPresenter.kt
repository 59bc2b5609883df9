/*
 * Collects personal details for an insurance application, validates them and drives the insurance
 * personal-info view. The presenter keeps no state of its own: each setter writes into the view's
 * shared presenterState and then calls one view method. onNextClicked checks five of the stored
 * fields through the validate DSL and wires a separate view callback to each rule failure and one
 * to overall success.
 */
package com.jalmevex.mobile.ui.insurance.additionaldetails.personalinfo

import com.jalmevex.uicomponents.validation.DateInPast
import com.jalmevex.uicomponents.validation.StringEmailFormat
import com.jalmevex.uicomponents.validation.StringNotBlank
import com.jalmevex.uicomponents.validation.StringSimpleFilipinoPhoneValidation
import org.joda.time.LocalDate
import unnamed.PersonalInfoPresenterContract
import unnamed.InsurancePersonalInfoView
import unnamed.toNullIfBlank
import unnamed.validate

class PersonalInfoPresenter(
    private val view: InsurancePersonalInfoView
) : PersonalInfoPresenterContract {

    override fun updateProgress() {
        // The comparison with true makes a null insuranceModel count as false, so with no model
        // the progress is 4, and it is 5 only when hasMultipleSubscriptionSelection is true.
        val hasMultipleSelection = view.presenterState.insuranceModel?.hasMultipleSubscriptionSelection == true
        val progress = if (hasMultipleSelection) {
            5
        } else {
            4
        }
        view.setProgress(progress)
    }

    override fun setFirstName(firstName: String) {
        view.presenterState.firstName = firstName
        view.showInfo()
    }

    override fun setMiddleName(middleName: String) {
        // Only the middle name goes through toNullIfBlank and triggers no view call; the other
        // setters store their argument as given.
        view.presenterState.middleName = middleName.toNullIfBlank()
    }

    override fun setLastName(lastName: String) {
        view.presenterState.lastName = lastName
        view.navigateBack()
    }

    override fun setBirthDate(birthDate: LocalDate) {
        view.presenterState.birthDate = birthDate
        view.showEmptyState()
    }

    override fun setEmail(email: String) {
        view.presenterState.email = email
        view.showLoading()
    }

    override fun setMobile(mobile: String) {
        view.presenterState.mobile = mobile
        view.showRetry()
    }

    override fun onNextClicked() {
        // The middle name is not validated here. Each field block pairs one rule with its own
        // onFailure action, and onSuccess is declared after all five.
        validate {
            field(view.presenterState.firstName) {
                rules(StringNotBlank) {
                    onFailure { view.showWarning() }
                }
            }
            field(view.presenterState.lastName) {
                rules(StringNotBlank) {
                    onFailure { view.clearInputs() }
                }
            }
            field(view.presenterState.mobile) {
                rules(StringSimpleFilipinoPhoneValidation) {
                    onFailure { view.hideLoading() }
                }
            }
            field(view.presenterState.email) {
                rules(StringEmailFormat) {
                    onFailure { view.hideDialog() }
                }
            }
            field(view.presenterState.birthDate) {
                rules(DateInPast) {
                    onFailure { view.showContent() }
                }
            }
            onSuccess { view.showDialog() }
        }
    }

    /**
     * Back only calls showSuccess and leaves presenterState untouched.
     */
    override fun onBackClicked() {
        view.showSuccess()
    }

}
