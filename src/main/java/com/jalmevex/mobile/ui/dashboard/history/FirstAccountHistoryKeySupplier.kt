package com.jalmevex.mobile.ui.dashboard.history

import org.koin.core.parameter.parametersOf
import unnamed.AccountModel
import unnamed.FirstAccountHistoryMapper

internal class FirstAccountHistoryKeySupplier(
    private val mapper: FirstAccountHistoryMapper,
    private val defaultAccount: AccountModel
) : () -> Any? {

    /**
     * Returns the Koin parameters of the default account id, the presenter's disposables and its
     * fetch-state publisher, in that order.
     */
    override fun invoke(): Any? = parametersOf(
        defaultAccount.id,
        mapper.presenter.disposables,
        mapper.presenter.historyFetchStatePublisher
    )
}
