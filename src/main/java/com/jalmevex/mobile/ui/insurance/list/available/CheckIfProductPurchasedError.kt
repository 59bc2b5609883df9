package com.jalmevex.mobile.ui.insurance.list.available

private class CheckIfProductPurchasedError constructor(
    private val presenter: AvailableInsurancePresenter
): (Throwable) -> Unit {
    /**
     * Errors go only to the presenter's shared dispatcher; the view is not changed here.
     */
    override fun invoke(
        error: Throwable
    ) = presenter.errorDispatcher.handleError(error)
}
