/*
 * Turns a fee result list into the transfer overview the user sees. It reads and writes the
 * presenter's view adapter, storing the service fee and total back there before formatting, so
 * later readers of the adapter see the new values.
 */
package com.jalmevex.mobile.ui.transfer.channel

import unnamed.ResultMapper
import unnamed.TransferChannelPresenter
import unnamed.TransferFeeModel
import unnamed.TransferOverviewModel

class TransferOverviewFeesHandler(private val presenter: TransferChannelPresenter) : ResultMapper<List<TransferFeeModel>, Unit> {

    // Sums the fees into the service fee, recomputes the total and shows the formatted overview.
    override fun map(p1: List<TransferFeeModel>) {
        // An empty list folds to 0.0; fees 5.0 and 2.5 give 7.5.
        presenter.view.adapter.serviceFee = p1.fold(0.0) { acc, calculateTransferFee ->
            acc + calculateTransferFee.feeAmount
        }
        // Throws if the adapter's amount was never set; an amount of 100.0 with a fee of 7.5 gives
        // a total of 107.5.
        presenter.view.adapter.totalAmount = presenter.view.adapter.amount!! +
                presenter.view.adapter.serviceFee!!
        // transferType and recipientName must also be non-null here, while accountNumber is passed
        // on without a null check.
        val transferOverviewModel = TransferOverviewModel(
            presenter.view.adapter.transferType!!,
            presenter.view.adapter.recipientName!!,
            presenter.view.adapter.accountNumber,
            amount = presenter.currencyFormatter.formatCurrency(presenter.view.adapter.amount),
            serviceFee = presenter.currencyFormatter.formatCurrency(presenter.view.adapter.serviceFee),
            totalAmount = presenter.currencyFormatter.formatCurrency(presenter.view.adapter.totalAmount)
        )
        presenter.view.showDetails(transferOverviewModel)
    }
}
