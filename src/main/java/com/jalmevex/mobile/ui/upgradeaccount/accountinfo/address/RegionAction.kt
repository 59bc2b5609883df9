/*
 * On a failed region check, shows the postal-code list and records PERM_REGION unless a field is
 * already pending.
 */
package com.jalmevex.mobile.ui.upgradeaccount.accountinfo.address

class RegionAction(
    private val presenter: AddressPresenter
) : () -> Unit {
    override fun invoke() {
        presenter.view.showPostalCodeList()

        // The elvis keeps the first field recorded: if city failed earlier, pendingFields stays
        // PERM_CITY and region is not written.
        presenter.pendingFields = presenter.pendingFields ?: Fields.PERM_REGION
    }
}
