package com.jalmevex.mobile.ui.dashboard.history

import unnamed.AccountModel
import unnamed.FirstAccountHistoryMapper
import unnamed.qd8

internal class FirstAccountHistoryKeySupplier(
    private val mapper: FirstAccountHistoryMapper,
    private val defaultAccount: AccountModel
) : () -> Any? {

    /**
     * Returns qd8.W of the default account id, the presenter's disposables and its fetch-state
     * publisher, in that order.
     */
    override fun invoke(): Any? = qd8.W(
        arrayOf(
            defaultAccount.id,
            mapper.presenter.disposables,
            mapper.presenter.historyFetchStatePublisher
        )
    )
}
