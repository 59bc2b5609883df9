/*
 * Shows the recorded pendingFields on the view. requireNotNull throws IllegalArgumentException
 * when no field has been recorded.
 */
package com.jalmevex.mobile.ui.upgradeaccount.accountinfo.address

class SubmitPendingFieldsAction(
    private val presenter: AddressPresenter
) : () -> Unit {

    override fun invoke() = presenter.view.showFields(requireNotNull(presenter.pendingFields))
}
