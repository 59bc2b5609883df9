/*
 * Error callback for product loading: hands any thrown error to the presenter's error dispatcher.
 */
package com.jalmevex.mobile.ui.insurance.list.available

import unnamed.InsuranceProductsPresenter

internal class FetchProductsError constructor(
    private val presenter: InsuranceProductsPresenter
): (Throwable) -> Unit {
    override fun invoke(
        error: Throwable
    ) = presenter.errorDispatcher.handleError(error)
}
