/*
 * Declares a Koin module that builds, per fragment scope, the presenter, progress indicator,
 * top-bar configurator and analytics provider, three of which take their view as a lookup
 * parameter.
 */
package com.jalmevex.mobile.ui.depositwithdraw.atmcardlesswithdrawal.recipientdetails.address

import org.koin.dsl.module
import unnamed.ActivityProvider
import unnamed.FirebaseAnalyticsProvider
import unnamed.IndicatorPresenter
import unnamed.ManagedScreen
import unnamed.LoginFormView
import unnamed.SettingsView
import unnamed.TopBarConfigurator
import unnamed.SearchFiltersView

// All definitions live in the scope of WithdrawalRecipientAddressDetailsFragment.
val withdrawalRecipientAddressDetailsModule = module {
    scope<WithdrawalRecipientAddressDetailsFragment> {
        // Requested as LoginFormView and needs a SearchFiltersView parameter at lookup.
        scoped<LoginFormView> { (view: SearchFiltersView) ->
            WithdrawalRecipientAddressDetailsPresenter(
                view = view,
                rxSchedulers = get(),
                getGeoLocationUseCase = get()
            )
        }
        // Scoped instances are cached, so only the first lookup's parameter in a scope takes
        // effect.
        scoped { (progressView: SettingsView) ->
            IndicatorPresenter(progressView)
        }
        scoped { (toolbarView: ActivityProvider) ->
            TopBarConfigurator(toolbarView)
        }
        scoped<ManagedScreen> {
            FirebaseAnalyticsProvider(get())
        }
    }
}
