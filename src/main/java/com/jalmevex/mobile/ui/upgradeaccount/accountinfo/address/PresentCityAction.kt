package com.jalmevex.mobile.ui.upgradeaccount.accountinfo.address

class PresentCityAction(
    private val outer: PresentCityRule
) : () -> Unit {
    // Shows the error and keeps the first invalid field
    override fun invoke() {
        // Each failing field shows its own error, while only the first stays pending.
        outer.outer.presenter.view.showPresentCityError()
        outer.outer.presenter.pendingFields =
            outer.outer.presenter.pendingFields ?: Fields.CITY
    }
}
