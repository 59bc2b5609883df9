/*
 * Koin module whose definitions live in the PersonalInfoFragment scope, so each fragment scope
 * gets its own single presenter, top bar configurator and analytics provider.
 */
package com.jalmevex.mobile.ui.insurance.additionaldetails.personalinfo

import org.koin.dsl.module
import unnamed.ActivityProvider
import unnamed.FirebaseAnalyticsProvider
import unnamed.ListItemContract
import unnamed.PersonalInfoPresenterContract
import unnamed.InsurancePersonalInfoView
import unnamed.TopBarConfigurator

val personalInfoModule = module {
    scope<PersonalInfoFragment> {
        // The view and the activity provider are handed in as definition parameters
        scoped<PersonalInfoPresenterContract> { (view: InsurancePersonalInfoView) -> PersonalInfoPresenter(view) }
        scoped { (activityProvider: ActivityProvider) -> TopBarConfigurator(activityProvider) }
        // Bound under the ListItemContract type, and built from whatever the container resolves
        // for get().
        scoped<ListItemContract> { FirebaseAnalyticsProvider(get()) }
    }
}
