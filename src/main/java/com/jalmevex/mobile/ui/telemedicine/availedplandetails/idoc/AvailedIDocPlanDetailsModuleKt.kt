/*
 * Declares Koin definitions that belong to each AvailedIDocPlansFragment scope. The analytics
 * provider, top-bar configurator and presenter each exist once per fragment scope, and the last
 * two are built from parameters the fragment passes when it injects them.
 */
package com.jalmevex.mobile.ui.telemedicine.availedplandetails.idoc

import org.koin.dsl.module
import unnamed.ActivityProvider
import unnamed.AnalyticsProvider
import unnamed.AvailedIDocPlansView
import unnamed.FirebaseAnalyticsProvider
import unnamed.AvailedIDocPlansPresenterContract
import unnamed.RegistrationLinksPresenter
import unnamed.TopBarConfigurator

val availedIDocPlanModule = module {
    // Definitions live in the fragment's own scope
    scope<AvailedIDocPlansFragment> {
        // get() looks up the constructor argument of FirebaseAnalyticsProvider in the Koin graph.
        scoped<AnalyticsProvider> { FirebaseAnalyticsProvider(get()) }
        scoped { (activityProvider: ActivityProvider) -> TopBarConfigurator(activityProvider) }
        // The presenter is exposed only as AvailedIDocPlansPresenterContract.
        scoped<AvailedIDocPlansPresenterContract> { (view: AvailedIDocPlansView) -> RegistrationLinksPresenter(view) }
    }
}
