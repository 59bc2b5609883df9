package com.jalmevex.mobile.ui.upgradeaccount.accountinfo.address

class PresentCodeAction(
    private val outer: PresentCodeRule
) : () -> Unit {
    // Shows the error and keeps the first invalid field
    override fun invoke() {
        // The error still shows when pendingFields already holds another field.
        outer.outer.presenter.view.showPresentCodeError()
        outer.outer.presenter.pendingFields =
            outer.outer.presenter.pendingFields ?: Fields.CODE
    }
}
