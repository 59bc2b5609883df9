/*
 * Relays screen callbacks to WithdrawalRecipientContactDetailsView: two of them store strings into
 * the toolbar's mobileNumber and email, and nextClicked checks those same fields through the
 * validate block before calling view.onBackPressed.
 */
package com.jalmevex.mobile.ui.depositwithdraw.atmcardlesswithdrawal.recipientdetails.contact

import com.jalmevex.uicomponents.validation.StringEmailFormat
import com.jalmevex.uicomponents.validation.StringNotBlank
import com.jalmevex.uicomponents.validation.StringPhoneNumberFormat
import unnamed.WithdrawalRecipientContactDetailsView
import unnamed.ScreenCallbacks2
import unnamed.validate

class WithdrawalRecipientContactDetailsPresenter(private val view: WithdrawalRecipientContactDetailsView) : ScreenCallbacks2 {

    override fun showLoading() = view.onRefreshed()

    override fun showError(value: String) { this.view.toolbar.mobileNumber = value }

    override fun showMessage(value: String) { this.view.toolbar.email = value }

    override fun nextClicked() {
        // Called before validation, so it runs even when a field then fails.
        this.view.onShown()
        // Validates the mobile number and e-mail, then proceeds only if both pass
        validate {

            field(view.toolbar.mobileNumber) {
                // The number gets a format rule only, with no not-blank rule, so whether an empty
                // number passes is up to StringPhoneNumberFormat.
                rules(StringPhoneNumberFormat) { onError { view.onFabClick() } }
            }

            field(view.toolbar.email) {
                rulesWith(StringNotBlank, StringEmailFormat) {
                    onError {
                        view.onAddEntry()
                    }
                }
            }

            onSuccess {view.onBackPressed()}
        }
    }

}
