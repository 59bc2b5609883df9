/*
 * Binds this screen's collaborators inside the BrnOrRegularProspectFragment scope, so each
 * fragment instance gets its own tracker, presenter, indicator and top bar, all released with that
 * scope. The last three take one parameter, destructured from the fragment's parametersOf call.
 */
package com.jalmevex.mobile.ui.upgradeaccount.brnuser

import org.koin.dsl.module
import unnamed.BrnOrRegularProspectPresenterContract
import unnamed.AnalyticsScreen
import unnamed.FirebaseAnalyticsScreen
import unnamed.IndicatorContainer
import unnamed.IndicatorPresenter
import unnamed.BrnOrRegularProspectView
import unnamed.ReviewInfoPresenter
import unnamed.TopBarConfigurator
import unnamed.TopBarContainer

val brnOrRegularProspectModule = module {

    scope<BrnOrRegularProspectFragment> {
        scoped<AnalyticsScreen> {
            // firebaseAnalytics is resolved by get() from a definition outside this scope.
            FirebaseAnalyticsScreen(
                firebaseAnalytics = get()
            )
        }
        scoped<BrnOrRegularProspectPresenterContract> { (view: BrnOrRegularProspectView) ->
            ReviewInfoPresenter(view = view)
        }
        scoped<IndicatorPresenter> { (view: IndicatorContainer) ->
            IndicatorPresenter(view)
        }
        scoped<TopBarConfigurator> { (view: TopBarContainer) ->
            TopBarConfigurator(view)
        }
    }
}
