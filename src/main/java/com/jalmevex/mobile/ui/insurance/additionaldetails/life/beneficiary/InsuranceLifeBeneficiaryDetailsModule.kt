/*
 * Declares a Koin module whose definitions exist only inside the beneficiary-details fragment's
 * scope, building its presenter, top bar and list-item contract from container dependencies plus
 * caller-supplied parameters.
 */
package com.jalmevex.mobile.ui.insurance.additionaldetails.life.beneficiary

import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.dsl.module
import unnamed.ActivityProvider
import unnamed.AddonsRepositories
import unnamed.DictionaryDependencies
import unnamed.ListItemContract
import unnamed.FirebaseAnalyticsProvider
import unnamed.GenderDictionaryRepository
import unnamed.BeneficiaryDetailsPresenter
import unnamed.BeneficiaryDetailsView
import unnamed.RxSchedulers
import unnamed.TopBarConfigurator

val insuranceLifeBeneficiaryDetailsModule = module {
    scope<InsuranceLifeBeneficiaryDetailsFragment> {
        // The view is not in the container, so the fragment must pass it as the first injection
        // parameter or resolution fails.
        scoped<BeneficiaryDetailsPresenter> { (view: BeneficiaryDetailsView) ->
            InsuranceLifeBeneficiaryDetailsPresenter(view, get<RxSchedulers>(), get<GenderDictionaryRepository>(), get<DictionaryDependencies>(), get<AddonsRepositories>())
        }
        // The ActivityProvider must also be supplied as a parameter; one instance is kept per
        // fragment scope.
        scoped<TopBarConfigurator> { (activityProvider: ActivityProvider) ->
            TopBarConfigurator(activityProvider)
        }
        scoped<ListItemContract> {
            // FirebaseAnalytics is not defined here, so it must be resolvable from elsewhere in
            // the container.
            FirebaseAnalyticsProvider(get<FirebaseAnalytics>())
        }
    }
}
