/*
 * Declares Koin bindings that live in the SettingsFragment scope: the presenter bound as
 * PinEntryView, an analytics helper bound as ModelMarker, and a TopBarConfigurator.
 */
package com.jalmevex.mobile.ui.dashboard.account.settings

import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.dsl.module
import unnamed.FirebaseAnalyticsHelper
import unnamed.ModelMarker
import unnamed.PinEntryView
import unnamed.ActivityProvider
import unnamed.TopBarConfigurator

val settingsModule = module {
  scope<SettingsFragment> {
    // Callers pass the SettingsView as a parameter; within one scope the first resolution creates
    // the presenter and later ones reuse it.
    scoped<PinEntryView> { (view: SettingsView) ->
      SettingsPresenter(
        view = view,
        createPushSubscriptionUseCase = get(),
        deletePushSubscriptionUseCase = get(),
        startCustomerSessionUseCase = get(),
        fingerprintPinProvider = get(),
        userAliasProvider = get(),
        rxSchedulers = get(),
        pushStateProvider = get(),
        getSystemSetupUseCase = get()
      )
    }
    scoped<ModelMarker> {
      FirebaseAnalyticsHelper(get<FirebaseAnalytics>())
    }
    scoped<TopBarConfigurator> { (activityProvider: ActivityProvider) ->
      TopBarConfigurator(activityProvider)
    }
  }
}
