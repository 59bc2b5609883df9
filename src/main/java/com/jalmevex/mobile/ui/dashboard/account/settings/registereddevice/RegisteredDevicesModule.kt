/*
 * Declares a Koin module whose definitions all live in the RegisteredDevicesFragment scope, so
 * each fragment scope gets its own presenter, adapter, analytics helper and top bar configurator.
 * The presenter is exposed as HomeContentView and takes the fragment's ItemListView plus seven
 * dependencies resolved from the container.
 */
package com.jalmevex.mobile.ui.dashboard.account.settings.registereddevice

import com.jalmevex.mobile.ui.dashboard.account.settings.registereddevice.adapter.RegisteredDevicesAdapter
import org.koin.core.module.Module
import org.koin.dsl.module
import unnamed.ActivityProvider
import unnamed.FirebaseAnalyticsHelper
import unnamed.HomeContentView
import unnamed.ModelMarker
import unnamed.ItemListView
import unnamed.TopBarConfigurator

val registeredDevicesModule: Module = module {
    scope<RegisteredDevicesFragment> {
        // The view is passed in as a definition parameter by the fragment
        scoped<HomeContentView> { (view: ItemListView) ->
            RegisteredDevicesPresenter(
                view,
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get()
            )
        }
        scoped { RegisteredDevicesAdapter() }
        // The helper is bound only as ModelMarker, so it is resolved through that type.
        scoped<ModelMarker> { FirebaseAnalyticsHelper(analytics = get()) }
        // Like the presenter, this needs a definition parameter at resolution.
        scoped { (activityProvider: ActivityProvider) ->
            TopBarConfigurator(activityProvider)
        }
    }
}
