/*
 * Registers a Koin module that, inside each WithdrawalRecipientDetailsActivity scope, builds one
 * WithdrawalRecipientPresenterImpl bound to the view passed in as a parameter.
 */
package com.jalmevex.mobile.ui.depositwithdraw.atmcardlesswithdrawal.recipientdetails

import org.koin.dsl.module
import unnamed.WithdrawalRecipientPresenter
import unnamed.WithdrawalRecipientPresenterImpl
import unnamed.WithdrawalRecipientView

val withdrawalRecipientActivityModule = module {
    scope<WithdrawalRecipientDetailsActivity> {
        scoped<WithdrawalRecipientPresenter> { (view: WithdrawalRecipientView) ->
            WithdrawalRecipientPresenterImpl(view)
        }
    }
}
