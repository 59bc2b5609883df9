/*
 * Registers, in the CreditScoreInProgressFragment scope, an AppView and two bindings that each
 * take one parameter passed at resolve time; the presenter's other three constructor arguments are
 * resolved from the container with get().
 */
package com.jalmevex.mobile.ui.creditscore.inprogress

import org.koin.dsl.module
import unnamed.AppView
import unnamed.FirebaseAnalyticsProvider
import unnamed.LoadingView
import unnamed.ResultView
import unnamed.TopBarConfigurator
import unnamed.ActivityProvider

val creditScoreInProgressModule = module {
    scope<CreditScoreInProgressFragment> {
        scoped<AppView> { FirebaseAnalyticsProvider(analytics = get()) }
        scoped { (loadingView: ActivityProvider) -> TopBarConfigurator(loadingView) }
        scoped<LoadingView> { (view: ResultView) ->
            CreditScoreInProgressPresenter(view, get(), get(), get())
        }
    }
}
