/*
 * Koin module that gives each SelectActionFragment scope one AccountRecoveryActions as its
 * StatusCallbacks, built from the TransactionListView passed at injection.
 */
package com.jalmevex.mobile.ui.accountrecovery.selectaction

import unnamed.AccountRecoveryActions
import unnamed.StatusCallbacks
import unnamed.TransactionListView
import org.koin.dsl.module

val selectActionModule = module {
    scope<SelectActionFragment> {
        scoped<StatusCallbacks> { (view: TransactionListView) ->
            AccountRecoveryActions(view)
        }
    }
}
