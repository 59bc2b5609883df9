/*
 * Declares five dependencies scoped to PersonalDetailsFragment: an analytics screen, the gender
 * adapter, the presenter, an indicator presenter and a top-bar configurator. Three of them take a
 * parameter supplied at lookup.
 */
package com.jalmevex.mobile.ui.upgradeaccount.accountinfo.personal

import unnamed.TelemedicineAddressView
import unnamed.AccountInfoView
import unnamed.ActivityProvider
import unnamed.AnalyticsScreen
import unnamed.FirebaseAnalyticsScreen
import unnamed.IndicatorPresenter
import unnamed.SettingsView
import unnamed.TopBarConfigurator
import unnamed.module

val personalDetailsModule = module {
    scope<PersonalDetailsFragment> {
        scoped { FirebaseAnalyticsScreen(get()) as AnalyticsScreen }
        scoped { PersonalDetailsGenderAdapter() }
        // The presenter gets the passed view plus five resolved arguments. It is registered as
        // TelemedicineAddressView, so lookups must request that type.
        scoped { (view: AccountInfoView) ->
            PersonalDetailsPresenter(
                view, get(), get(), get(), get(), get()
            ) as TelemedicineAddressView
        }
        scoped { (view: SettingsView) -> IndicatorPresenter(view) }
        scoped { (activityProvider: ActivityProvider) -> TopBarConfigurator(activityProvider) }
    }
}
