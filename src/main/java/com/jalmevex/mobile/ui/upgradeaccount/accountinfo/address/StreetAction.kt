package com.jalmevex.mobile.ui.upgradeaccount.accountinfo.address

class StreetAction(
    private val presenter: AddressPresenter
) : () -> Unit {
    override fun invoke() {
        presenter.view.onCountrySelected()

        // Street becomes pending only if no earlier field already is.
        presenter.pendingFields = presenter.pendingFields ?: Fields.PERM_STREET
    }
}
