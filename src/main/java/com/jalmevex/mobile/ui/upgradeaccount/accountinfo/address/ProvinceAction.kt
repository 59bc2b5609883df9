/*
 * On a failed province check, hides the postal-code loading state and records PERM_PROVINCE if
 * nothing is pending.
 */
package com.jalmevex.mobile.ui.upgradeaccount.accountinfo.address

class ProvinceAction(
    private val presenter: AddressPresenter
) : () -> Unit {
    override fun invoke() {
        presenter.view.hidePostalCodeLoading()

        presenter.pendingFields = presenter.pendingFields ?: Fields.PERM_PROVINCE
    }
}
