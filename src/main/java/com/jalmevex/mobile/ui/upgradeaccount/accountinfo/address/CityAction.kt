/*
 * On a failed city check, calls the view's onNextStep, then records PERM_CITY if nothing is
 * pending.
 */
package com.jalmevex.mobile.ui.upgradeaccount.accountinfo.address

class CityAction(
    private val presenter: AddressPresenter
) : () -> Unit {
    override fun invoke() {
        presenter.view.onNextStep()
        presenter.pendingFields = presenter.pendingFields ?: Fields.PERM_CITY
    }
}
