/*
 * Registers the gender adapter, analytics contract, top bar configurator and presenter in a Koin
 * scope tied to TelemedicinePersonalDetailsFragment, with one instance of each per fragment scope.
 */
package com.jalmevex.mobile.ui.telemedicine.personaldetails

import com.jalmevex.mobile.ui.telemedicine.onbehalfof.personaldetails.TelemedicineGenderSelectionAdapter
import org.koin.dsl.module
import unnamed.ActivityProvider
import unnamed.BaseViewContract
import unnamed.FirebaseAnalyticsProvider
import unnamed.TelemedicineContentView
import unnamed.TelemedicineSummaryView
import unnamed.TopBarConfigurator

val telemedicinePersonalDetailsModule = module {
    scope<TelemedicinePersonalDetailsFragment> {

        scoped { TelemedicineGenderSelectionAdapter() }

        scoped<BaseViewContract> { FirebaseAnalyticsProvider(get()) }

        scoped { (activityProvider: ActivityProvider) -> TopBarConfigurator(activityProvider) }

        // The view is passed as a parameter at lookup, and the two get() calls resolve the
        // schedulers and the civil status repository.
        scoped<TelemedicineContentView> { (view: TelemedicineSummaryView) ->
            TelemedicinePersonalDetailsPresenter(view, get(), get())
        }
    }
}
