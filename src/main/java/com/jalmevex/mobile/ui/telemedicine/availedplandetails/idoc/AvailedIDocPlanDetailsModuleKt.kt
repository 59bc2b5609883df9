package com.jalmevex.mobile.ui.telemedicine.availedplandetails.idoc

import org.koin.dsl.module
import unnamed.ActivityProvider
import unnamed.AnalyticsProvider
import unnamed.AvailedIDocPlansView
import unnamed.FirebaseAnalyticsProvider
import unnamed.ProgressView
import unnamed.RegistrationLinksPresenter
import unnamed.TopBarConfigurator

val availedIDocPlanModule = module {
    // Definitions live in the fragment's own scope
    scope<AvailedIDocPlansFragment> {
        scoped<AnalyticsProvider> { FirebaseAnalyticsProvider(get()) }
        // Arguments come from parametersOf at the injection site.
        scoped { (activityProvider: ActivityProvider) -> TopBarConfigurator(activityProvider) }
        // The presenter is exposed only as ProgressView.
        scoped<ProgressView> { (view: AvailedIDocPlansView) -> RegistrationLinksPresenter(view) }
    }
}
