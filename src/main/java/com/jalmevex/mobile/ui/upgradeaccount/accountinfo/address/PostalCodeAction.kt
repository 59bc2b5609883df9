/*
 * On a failed postal-code check, opens the view's city picker and records PERM_CODE unless a field
 * is already pending.
 */
package com.jalmevex.mobile.ui.upgradeaccount.accountinfo.address

class PostalCodeAction(
    private val presenter: AddressPresenter
) : () -> Unit {
    override fun invoke() {
        presenter.view.showCityPicker()

        presenter.pendingFields = presenter.pendingFields ?: Fields.PERM_CODE
    }
}
