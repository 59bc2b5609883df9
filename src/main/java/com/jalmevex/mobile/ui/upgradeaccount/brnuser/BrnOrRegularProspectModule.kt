package com.jalmevex.mobile.ui.upgradeaccount.brnuser

import org.koin.dsl.module

val brnOrRegularProspectModule = module {

    // One instance of each binding per fragment scope, released with that scope.
    scope<BrnOrRegularProspectFragment> {
        scoped<AnalyticsScreen> {
            FirebaseAnalyticsWrapper3(
                analytics = get()
            )
        }
        // Resolving this without a view parameter fails, so callers must supply parametersOf.
        scoped<ActionListener2> { (view: OnboardingView2) ->
            ReviewInfoPresenter(view = view)
        }
        scoped<IndicatorPresenter> { (view: IndicatorContainer) ->
            IndicatorPresenter(view)
        }
        scoped<TopBarConfigurator> { (view: TopBarContainer) ->
            TopBarConfigurator(view = view)
        }
    }
}
