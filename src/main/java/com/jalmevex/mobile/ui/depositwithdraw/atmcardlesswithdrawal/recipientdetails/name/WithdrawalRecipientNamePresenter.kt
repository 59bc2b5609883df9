/*
 * Drives the recipient-name step by writing each text change straight into the view's
 * borrowerProfile object. The presenter keeps no state of its own. The previous action checks all
 * three stored names before moving to address details.
 */
package com.jalmevex.mobile.ui.depositwithdraw.atmcardlesswithdrawal.recipientdetails.name

import com.jalmevex.uicomponents.validation.StringLengthBetween
import com.jalmevex.uicomponents.validation.StringNotBlank
import unnamed.WithdrawalRecipientNameActions
import unnamed.WithdrawalRecipientNameView
import unnamed.validation

class WithdrawalRecipientNamePresenter(private val view: WithdrawalRecipientNameView) :
    WithdrawalRecipientNameActions {

    override fun load() = view.trackScreen()

    override fun onFirstNameChanged(value: String) {
        view.borrowerProfile().firstName = value
    }

    override fun onLastNameChanged(value: String) {
        view.borrowerProfile().lastName = value
    }

    override fun onMiddleNameChanged(value: String) {
        view.borrowerProfile().middleName = value
    }

    override fun onPreviousClicked() {
        view.clearAllFocus()
        validation {
            field(view.borrowerProfile().firstName) {
                // The same bounds go to the failure handler, so a one-letter first name fails
                // 2..32 and the view receives 2 and 32.
                check(StringLengthBetween(2, 32)) {
                    onFailure { view.setFirstNamePadding(2, 32) }
                }
            }
            field(view.borrowerProfile().middleName) {
                // The middle name alone pairs its length rule with StringNotBlank through
                // checkWhen.
                checkWhen(StringNotBlank, StringLengthBetween(2, 32)) {
                    onFailure { view.setMiddleNamePadding(2, 32) }
                }
            }
            field(view.borrowerProfile().lastName) {
                // The last name allows up to 64 characters, twice the first and middle limits.
                check(StringLengthBetween(2, 64)) {
                    onFailure { view.setLastNamePadding(2, 64) }
                }
            }
            onValid { view.navigateToAddressDetails() }
        }
    }

    companion object
}
