package com.jalmevex.mobile.ui.upgradeaccount.accountinfo.address

class PresentStreetAction(
    private val outer: PresentStreetRule
) : () -> Unit {
    // Shows the error and keeps the first invalid field
    override fun invoke() {
        // The error still shows when pendingFields already holds another field.
        outer.outer.presenter.view.showPresentStreetError()
        outer.outer.presenter.pendingFields =
            outer.outer.presenter.pendingFields ?: Fields.STREET
    }
}
