/*
 * Passes any Throwable it receives to the presenter's errorDispatcher and returns Unit, so errors
 * are handled by the presenter.
 */
package com.jalmevex.mobile.ui.transfer.channel

import unnamed.ResultMapper
import unnamed.TransferChannelPresenter

class TransferOverviewErrorHandler(private val presenter: TransferChannelPresenter) : ResultMapper<Throwable, Unit> {

    override fun map(p1: Throwable) {
        presenter.errorDispatcher.handleError(p1)
    }
}
