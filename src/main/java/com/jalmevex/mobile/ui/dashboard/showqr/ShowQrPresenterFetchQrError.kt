/*
 * Error callback for the QR fetch that hands the failure to the presenter's error dispatcher.
 */
package com.jalmevex.mobile.ui.dashboard.showqr

import unnamed.ShowQrPresenter

class ShowQrPresenterFetchQrError(
    private val presenter: ShowQrPresenter,
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        presenter.errorDispatcher.handleError(error)
    }
}
