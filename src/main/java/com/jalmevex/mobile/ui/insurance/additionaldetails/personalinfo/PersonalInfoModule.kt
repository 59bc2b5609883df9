package com.jalmevex.mobile.ui.insurance.additionaldetails.personalinfo

import org.koin.dsl.module
import unnamed.AnalyticsProvider
import unnamed.ActivityProvider
import unnamed.FirebaseAnalyticsProvider
import unnamed.ListItemContract
import unnamed.PersonalInfoContract
import unnamed.ProgressView
import unnamed.TopBarConfigurator

val personalInfoModule = module {
    // Scoped definitions live as long as one PersonalInfoFragment scope, so each fragment scope
    // gets its own instances.
    scope<PersonalInfoFragment> {
        // The view and the activity provider are handed in as definition parameters
        scoped<PersonalInfoContract.Presenter> { (view: ProgressView) -> PersonalInfoPresenter(view) }
        scoped { (activityProvider: ActivityProvider) -> TopBarConfigurator(activityProvider) }
        scoped<ListItemContract.AnalyticsProvider> { FirebaseAnalyticsProvider(get()) }
    }
}
