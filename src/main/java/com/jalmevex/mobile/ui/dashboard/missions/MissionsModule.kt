/*
 * Registers, in a MissionsFragment Koin scope, the missions presenter, its adapter and a
 * ScreenContract backed by FirebaseAnalyticsProvider3, so each fragment scope gets its own
 * instances.
 */
package com.jalmevex.mobile.ui.dashboard.missions

import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.dsl.module
import unnamed.FirebaseAnalyticsProvider3
import unnamed.MissionsView
import unnamed.MissionsAdapter
import unnamed.MissionsPresenterContract
import unnamed.ScreenContract

internal val missionsModule = module {

    scope<MissionsFragment> {
        // The view comes in as a parameter, and the eight get() calls resolve by the constructor's
        // parameter types in order.
        scoped<MissionsPresenterContract> { (view: MissionsView) ->
            MissionsPresenter(
                view,
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
            )
        }

        scoped { MissionsAdapter() }
        scoped<ScreenContract> { FirebaseAnalyticsProvider3(get()) }
    }
}
