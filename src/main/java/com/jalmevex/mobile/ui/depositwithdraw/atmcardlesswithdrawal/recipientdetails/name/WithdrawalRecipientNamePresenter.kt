package com.jalmevex.mobile.ui.depositwithdraw.atmcardlesswithdrawal.recipientdetails.name

import com.jalmevex.uicomponents.validation.StringLengthBetween
import com.jalmevex.uicomponents.validation.StringNotBlank
import unnamed.WithdrawalRecipientNameActions
import unnamed.WithdrawalRecipientNameView
import unnamed.validation

class WithdrawalRecipientNamePresenter(private val view: WithdrawalRecipientNameView) :
    WithdrawalRecipientNameActions {

    override fun onBackClicked() = view.navigateBack()

    /**
     * Values are stored on the view's borrowerProfile, so the presenter keeps no copy of its own.
     */
    override fun setFirstName(value: String) {
        view.borrowerProfile.firstName = value
    }

    override fun setLastName(value: String) {
        view.borrowerProfile.lastName = value
    }

    override fun setMiddleName(value: String) {
        view.borrowerProfile.middleName = value
    }

    override fun onNextClicked() {
        // Errors from an earlier attempt are cleared before validating again.
        view.clearErrors()
        validation {
            field(view.borrowerProfile.firstName) {
                check(StringLengthBetween(2, 32)) {
                    onFailure { view.showFirstNameError(2, 32) }
                }
            }
            field(view.borrowerProfile.middleName) {
                // Middle name is optional: the length rule applies only when it is not blank.
                checkWhen(StringNotBlank, StringLengthBetween(2, 32)) {
                    onFailure { view.showMiddleNameError(2, 32) }
                }
            }
            field(view.borrowerProfile.lastName) {
                check(StringLengthBetween(2, 64)) {
                    onFailure { view.showLastNameError(2, 64) }
                }
            }
            // Moves to the next step only when every field passes.
            onValid { view.navigateNext() }
        }
    }

    companion object
}
