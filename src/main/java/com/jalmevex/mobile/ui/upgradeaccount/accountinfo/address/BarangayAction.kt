/*
 * Runs when the barangay check fails: calls the view's postal-code loading hook and records
 * PERM_BARANGAY only if no field is pending yet.
 */
package com.jalmevex.mobile.ui.upgradeaccount.accountinfo.address

class BarangayAction(
    private val presenter: AddressPresenter
) : () -> Unit {
    override fun invoke() {
        presenter.view.showPostalCodeLoading()

        presenter.pendingFields = presenter.pendingFields ?: Fields.PERM_BARANGAY
    }
}
