/*
 * Success callback for the QR fetch that passes the fetched string to the view's encodeQr.
 */
package com.jalmevex.mobile.ui.dashboard.showqr

import unnamed.ShowQrPresenter

class ShowQrPresenterFetchQrSuccess(
    private val presenter: ShowQrPresenter,
) : (String) -> Unit {
    override fun invoke(value: String) {
        presenter.view.encodeQr(qrPhString = value)
    }
}
