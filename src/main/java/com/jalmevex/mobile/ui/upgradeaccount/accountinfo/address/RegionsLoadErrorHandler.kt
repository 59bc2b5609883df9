/*
 * Passes any Throwable it receives straight to the presenter's errorDispatcher, with no handling
 * of its own.
 */
package com.jalmevex.mobile.ui.upgradeaccount.accountinfo.address

class RegionsLoadErrorHandler(
    private val presenter: AddressPresenter
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        presenter.errorDispatcher.handleError(throwable)
    }
}
