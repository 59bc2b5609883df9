/*
 * Defines a Koin scope keyed to WithdrawalRecipientContactDetailsFragment that builds the screen's
 * presenter, indicator presenter, top-bar configurator and analytics provider; the first three
 * take their view as a parameter when resolved.
 */
package com.jalmevex.mobile.ui.depositwithdraw.atmcardlesswithdrawal.recipientdetails.contact

import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.core.qualifier.named
import org.koin.dsl.module
import unnamed.ManagedScreen
import unnamed.FirebaseAnalyticsProviderImpl
import unnamed.IndicatorPresenter
import unnamed.IndicatorView
import unnamed.WithdrawalRecipientContactDetailsView
import unnamed.ScreenCallbacks2
import unnamed.TopBarConfigurator
import unnamed.TopBarView

val withdrawalRecipientContactDetailsModule = module {
    scope(named<WithdrawalRecipientContactDetailsFragment>()) {
        // Bound as ScreenCallbacks2, so lookups must request that interface, not the presenter
        // class.
        scoped<ScreenCallbacks2> { (view: WithdrawalRecipientContactDetailsView) -> WithdrawalRecipientContactDetailsPresenter(view) }
        scoped { (view: IndicatorView) -> IndicatorPresenter(view) }
        scoped { (view: TopBarView) -> TopBarConfigurator(view) }
        // Takes no parameter and gets FirebaseAnalytics from the container instead.
        scoped<ManagedScreen> { FirebaseAnalyticsProviderImpl(get<FirebaseAnalytics>()) }
    }
}
