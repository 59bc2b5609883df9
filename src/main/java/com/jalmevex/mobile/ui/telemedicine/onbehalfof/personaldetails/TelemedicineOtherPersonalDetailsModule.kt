/*
 * Koin definitions scoped to TelemedicineOtherPersonalDetailsFragment, each created once per
 * fragment scope. They provide the gender adapter, analytics, a top bar configurator and the
 * personal details presenter, which is built from the fragment's view together with schedulers and
 * the gender and civil status use cases.
 */
package com.jalmevex.mobile.ui.telemedicine.onbehalfof.personaldetails

import org.koin.dsl.module
import unnamed.AccountsListView
import unnamed.ActivityProvider
import unnamed.BaseViewContract
import unnamed.FirebaseAnalyticsProvider
import unnamed.TelemedicineOtherPersonalDetailsPresenterContract
import unnamed.TopBarConfigurator

val telemedicineOtherPersonalDetailsModule = module {
    scope<TelemedicineOtherPersonalDetailsFragment> {
        scoped {
            TelemedicineGenderSelectionAdapter()
        }
        scoped<BaseViewContract> {
            FirebaseAnalyticsProvider(analytics = get())
        }
        scoped { (activityProvider: ActivityProvider) ->
            TopBarConfigurator(activityProvider = activityProvider)
        }
        // The AccountsListView must be passed as a parameter when this is resolved, while the
        // other dependencies come from definitions elsewhere in the graph.
        scoped<TelemedicineOtherPersonalDetailsPresenterContract> { (view: AccountsListView) ->
            TelemedicineOtherPersonalDetailsPresenter(
                view = view,
                rxSchedulers = get(),
                getGenderUseCase = get(),
                getRuralNetCivilStatusUseCase = get()
            )
        }
    }
}
