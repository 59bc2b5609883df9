/*
 * Scopes this screen's dependencies to InsuranceLifeCivilStatusFragment, one instance per scope;
 * the presenter needs the view and TopBarConfigurator needs an ActivityProvider, both passed as
 * parameters at lookup.
 */
package com.jalmevex.mobile.ui.insurance.additionaldetails.life.civilstatus

import org.koin.dsl.module
import unnamed.ActivityProvider
import unnamed.AnalyticsTracker
import unnamed.CivilStatusView
import unnamed.FirebaseAnalyticsTracker
import unnamed.ResultCallbacks
import unnamed.TopBarConfigurator

internal val insuranceLifeCivilStatusModule = module {
    scope<InsuranceLifeCivilStatusFragment> {
        // The two get() calls resolve RxSchedulers and DictionaryUseCases from the graph.
        scoped<ResultCallbacks> { (view: CivilStatusView) ->
            InsuranceLifeCivilStatusPresenter(
                view,
                get(),
                get()
            )
        }
        scoped<TopBarConfigurator> { (activityProvider: ActivityProvider) ->
            TopBarConfigurator(activityProvider)
        }
        scoped<AnalyticsTracker> {
            FirebaseAnalyticsTracker(get())
        }
    }
}
