/*
 * Registers, in the CreditScoreFragment scope, an AppView, a TopBarConfigurator built from a
 * passed ActivityProvider, and CreditScorePresenter bound as ScreenActions with a passed
 * BaseDictionaryView plus five dependencies from get().
 */
package com.jalmevex.mobile.ui.creditscore.score

import org.koin.dsl.module
import unnamed.AppView
import unnamed.BaseDictionaryView
import unnamed.FirebaseAnalyticsProvider
import unnamed.ScreenActions
import unnamed.TopBarConfigurator
import unnamed.ActivityProvider

val creditScoreModule = module {
    scope<CreditScoreFragment> {
        scoped<AppView> { FirebaseAnalyticsProvider(analytics = get()) }
        scoped<ScreenActions> { (view: BaseDictionaryView) ->
            CreditScorePresenter(view, get(), get(), get(), get(), get())
        }
        scoped { (view: ActivityProvider) -> TopBarConfigurator(view) }
    }
}
