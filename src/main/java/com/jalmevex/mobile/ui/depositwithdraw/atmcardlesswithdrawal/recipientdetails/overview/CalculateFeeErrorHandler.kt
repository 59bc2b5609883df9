/*
 * Forwards any error raised while calculating the cardless withdrawal fee to the presenter's error
 * dispatcher, with no handling of its own.
 */
package com.jalmevex.mobile.ui.depositwithdraw.atmcardlesswithdrawal.recipientdetails.overview

import unnamed.WithdrawalRecipientDetailsOverviewPresenter

internal class CalculateFeeErrorHandler(private val presenter: WithdrawalRecipientDetailsOverviewPresenter) :
    Function1<Throwable, Unit> {
    override fun invoke(event: Throwable) {
        presenter.errorDispatcher.handleError(event)
    }

}
