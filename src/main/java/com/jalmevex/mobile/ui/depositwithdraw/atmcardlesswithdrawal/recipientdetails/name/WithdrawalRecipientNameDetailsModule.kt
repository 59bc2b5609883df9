/*
 * Registers the recipient-name screen's presenter, indicator, top-bar and analytics objects in a
 * scope tied to WithdrawalRecipientNameDetailsFragment, so each instance lasts as long as that
 * fragment's scope.
 */
package com.jalmevex.mobile.ui.depositwithdraw.atmcardlesswithdrawal.recipientdetails.name

import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.dsl.module
import unnamed.FirebaseAnalyticsProvider
import unnamed.IndicatorPresenter
import unnamed.IndicatorView
import unnamed.ManagedScreen
import unnamed.TopBarConfigurator
import unnamed.TopBarView
import unnamed.WithdrawalRecipientNameActions
import unnamed.WithdrawalRecipientNameView

val withdrawalRecipientNameDetailsModule = module {
    scope<WithdrawalRecipientNameDetailsFragment> {
        // The caller passes the view in as a parameter when it resolves this, and gets it back
        // typed as the actions interface.
        scoped<WithdrawalRecipientNameActions> { (view: WithdrawalRecipientNameView) -> WithdrawalRecipientNamePresenter(view) }
        scoped { (view: IndicatorView) -> IndicatorPresenter(view) }
        scoped { (view: TopBarView) -> TopBarConfigurator(view) }
        // FirebaseAnalytics is resolved from the container, so another loaded module must define
        // it.
        scoped<ManagedScreen> { FirebaseAnalyticsProvider(get<FirebaseAnalytics>()) }
    }
}
