package com.jalmevex.mobile.ui.upgradeaccount.accountinfo.address

class PresentProvinceAction(
    private val outer: PresentProvinceRule
) : () -> Unit {
    // Shows the error and keeps the first invalid field
    override fun invoke() {
        // The error still shows when pendingFields already holds another field; only the
        // assignment is skipped.
        outer.outer.presenter.view.showPresentProvinceError()
        outer.outer.presenter.pendingFields =
            outer.outer.presenter.pendingFields ?: Fields.PROVINCE
    }
}
