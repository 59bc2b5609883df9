/*
 * Koin wiring for the account info review screen, with every definition held in the scope of
 * AccountInfoReviewFragment so each fragment scope gets its own instances. Analytics, presenter,
 * indicator and top bar objects are created on first lookup within that scope.
 */
package com.jalmevex.mobile.ui.upgradeaccount.review

import org.koin.core.qualifier.TypeQualifier
import org.koin.dsl.module
import unnamed.AccountInfoReviewPresenter
import unnamed.ActivityProvider
import unnamed.AnalyticsScreen
import unnamed.FirebaseAnalyticsScreen
import unnamed.IndicatorPresenter
import unnamed.SettingsView
import unnamed.TopBarConfigurator
import unnamed.AccountInfoReviewView

val accountInfoReviewModule = module {
    scope(TypeQualifier(AccountInfoReviewFragment::class)) {
        scoped<AnalyticsScreen> { FirebaseAnalyticsScreen(get()) }
        // The view comes in as a lookup parameter, while the other three presenter dependencies
        // are resolved from the graph.
        scoped { (view: AccountInfoReviewView) ->
            AccountInfoReviewPresenter(
                view,
                get(),
                get(),
                get()
            )
        }
        scoped { (view: SettingsView) -> IndicatorPresenter(view) }
        scoped { (activityProvider: ActivityProvider) ->
            TopBarConfigurator(
                activityProvider
            )
        }
    }
}
