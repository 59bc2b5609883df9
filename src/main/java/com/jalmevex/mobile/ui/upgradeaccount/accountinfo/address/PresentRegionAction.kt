package com.jalmevex.mobile.ui.upgradeaccount.accountinfo.address

class PresentRegionAction(
    private val outer: PresentRegionRule
) : () -> Unit {
    // Shows the error and keeps the first invalid field
    override fun invoke() {
        outer.outer.presenter.view.showPresentRegionError()
        // Unless pendingFields is cleared before validating, a field from an earlier pass stays
        // set.
        outer.outer.presenter.pendingFields =
            outer.outer.presenter.pendingFields ?: Fields.REGION
    }
}
