/*
 * Declares Koin bindings that exist only inside a PendingWithdrawalsFragment scope; the presenter
 * and the top-bar configurator each need the fragment to pass a view interface as a parameter when
 * resolved.
 */
package com.jalmevex.mobile.ui.depositwithdraw.pending

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import unnamed.ActivityProvider
import unnamed.AnalyticsTracker
import unnamed.FirebaseAnalyticsProvider6
import unnamed.GetCardlessWithdrawalOperationUseCase
import unnamed.PagedListView
import unnamed.TopBarConfigurator

val pendingWithdrawalsModule = module {
    scope<PendingWithdrawalsFragment> {
        scoped { PendingWithdrawalsAdapter(androidContext(), get()) }
        scoped<AnalyticsTracker> {
            FirebaseAnalyticsProvider6(get())
        }
        // Its other three arguments are resolved by type when the presenter is first requested in
        // this scope.
        scoped { (view: PagedListView) ->
            PendingWithdrawalsPresenter(view, get(), get(), get())
        }
        scoped { GetCardlessWithdrawalOperationUseCase(get()) }
        scoped { (view: ActivityProvider) ->
            TopBarConfigurator(view)
        }
    }
}
