/*
 * Success callback for loading account data that masks the product number so only its trailing
 * digits stay readable, then passes the result to the view.
 */
package com.jalmevex.mobile.ui.dashboard.showqr

import unnamed.AccountModel
import unnamed.ShowQrPresenter

class ShowQrPresenterGetUserDataSuccess(
    private val presenter: ShowQrPresenter,
) : (AccountModel) -> Unit {
    override fun invoke(pd: AccountModel) {
        val builder = StringBuilder(pd.productNumber)
        val value = builder.toString()
        // Walk back from the end past the last four digits, then mask every digit before them
        var index = value.length - 1
        var digits = 0
        while (digits < 4 && index > 0) {
            if (value[index].isDigit()) {
                digits++
            }
            index--
        }
        // Example: "1234-5678" stops with index on the dash, so 0..4 masks only the digits there
        // and keeps the separator, giving "••••-5678". An empty number leaves index at -1, so
        // nothing is masked.
        for (position in 0..index) {
            if (builder[position].isDigit()) {
                builder.setCharAt(position, '\u2022')
            }
        }
        presenter.view.showAccountNumber(account = builder.toString())
    }
}
