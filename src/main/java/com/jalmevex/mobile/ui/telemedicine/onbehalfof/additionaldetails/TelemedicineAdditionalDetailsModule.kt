/*
 * Gives each TelemedicineAdditionalDetailsFragment scope its own analytics provider, top bar
 * configurator and presenter.
 */
package com.jalmevex.mobile.ui.telemedicine.onbehalfof.additionaldetails

import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.core.qualifier.named
import org.koin.dsl.module
import unnamed.BaseViewContract
import unnamed.ErrorView
import unnamed.FirebaseAnalyticsProvider
import unnamed.TelemedicineAdditionalDetailsView
import unnamed.TopBarConfigurator
import unnamed.ActivityProvider

val telemedicineAdditionalDetailsModule = module {
    scope(named<TelemedicineAdditionalDetailsFragment>()) {
        scoped<BaseViewContract> { FirebaseAnalyticsProvider(get<FirebaseAnalytics>()) }
        // The ActivityProvider argument must be supplied at injection; the fragment passes its
        // activity.
        scoped { (topBarProvider: ActivityProvider) -> TopBarConfigurator(topBarProvider) }
        // Bound as ErrorView, the type the fragment injects; the view argument is the fragment
        // itself.
        scoped<ErrorView> { (view: TelemedicineAdditionalDetailsView) -> TelemedicineAdditionalDetailsPresenter(view) }
    }
}
