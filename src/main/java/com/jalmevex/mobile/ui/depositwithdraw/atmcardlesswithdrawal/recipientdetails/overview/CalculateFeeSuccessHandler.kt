/*
 * Receives the fee items, sums them into one fee and stores it on the borrower profile, then shows
 * the fee and the amount plus fee.
 */
package com.jalmevex.mobile.ui.depositwithdraw.atmcardlesswithdrawal.recipientdetails.overview

import unnamed.TransferFeeModel
import unnamed.WithdrawalRecipientDetailsOverviewPresenter

internal class CalculateFeeSuccessHandler(private val presenter: WithdrawalRecipientDetailsOverviewPresenter) :
    Function1<List<TransferFeeModel>, Unit> {
    override fun invoke(event: List<TransferFeeModel>) {
        // An empty list gives 0.0. Fees of 1.5 and 2.0 give 3.5.
        val feeAmount = event.fold(0.0) { total, next ->
            return@fold total + next.feeAmount
        }
        // The fee must be stored first, because the total below reads it back from the profile.
        presenter.view.getBorrowerProfile().fee = feeAmount
        presenter.view.setFeeAmount(feeAmount)
        presenter.view.getBorrowerProfile().let {
            presenter.view.setTotalAmount(it.amount + it.fee)
        }
    }
}
