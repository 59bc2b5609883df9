package com.jalmevex.mobile.ui.upgradeaccount.accountinfo.address

import com.jalmevex.uicomponents.validation.NotNull
import com.jalmevex.uicomponents.validation.Validation

class PresentRegionValidation(
    val presenter: AddressPresenter
) : (Validation.RuleBuilder) -> Unit {
    /**
     * IsNotBrnApplication is read each time invoke runs, not when this object is built.
     */
    override fun invoke(builder: Validation.RuleBuilder) {
        // The region is only checked when this is not a BRN application
        builder.rulesIf(presenter.IsNotBrnApplication().isValid(presenter.view.getPresenter().presentAddress.region), arrayOf(NotNull()), PresentRegionRule(this))
    }
}
