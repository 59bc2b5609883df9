/*
 * Registers Koin bindings scoped to the address fragment, so each object is created once per
 * fragment scope and shared within it.
 */
package com.jalmevex.mobile.ui.upgradeaccount.accountinfo.address

import org.koin.dsl.module
import unnamed.ActivityProvider
import unnamed.AnalyticsScreen
import unnamed.FirebaseAnalyticsScreen
import unnamed.IndicatorPresenter
import unnamed.SettingsView
import unnamed.TopBarConfigurator
import unnamed.UpgradeAccountAddressView
import unnamed.ViewActions

val addressModule = module {
    scope<AddressFragment> {
        scoped<AnalyticsScreen> { FirebaseAnalyticsScreen(get()) }
        // The view comes from parameters given at lookup; the eight other arguments are resolved
        // by type.
        scoped { (addressView: UpgradeAccountAddressView) ->
            AddressPresenter(
                    addressView,
                    get(),
                    get(),
                    get(),
                    get(),
                    get(),
                    get(),
                    get(),
                    get()
            )
        }
        // Also needs its view passed at lookup.
        scoped<IndicatorPresenter> { (settingsView: SettingsView) ->
            IndicatorPresenter(settingsView)
        }

        // The caller supplies the activity provider.
        scoped { (activityProvider: ActivityProvider) ->  TopBarConfigurator(activityProvider)}

    }
}
