package com.jalmevex.mobile.ui.insurance.additionaldetails.life.beneficiary

import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.dsl.module
import unnamed.ActivityProvider
import unnamed.AddonsRepositories
import unnamed.DictionaryDependencies
import unnamed.FirebaseAnalyticsContract
import unnamed.FirebaseAnalyticsProvider
import unnamed.GenderDictionaryRepository
import unnamed.InsurancePresenter
import unnamed.InsuranceView
import unnamed.RxSchedulers
import unnamed.TopBarConfigurator

val insuranceLifeBeneficiaryDetailsModule = module {
    scope<InsuranceLifeBeneficiaryDetailsFragment> {
        // Scoped, so the view passed as a parameter on first lookup is kept for the fragment's
        // scope. Later parameters are ignored.
        scoped<InsurancePresenter> { (view: InsuranceView) ->
            InsuranceLifeBeneficiaryDetailsPresenter(view, get<RxSchedulers>(), get<GenderDictionaryRepository>(), get<DictionaryDependencies>(), get<AddonsRepositories>())
        }
        // Callers must supply an ActivityProvider parameter when resolving this.
        scoped<TopBarConfigurator> { (activityProvider: ActivityProvider) ->
            TopBarConfigurator(activityProvider)
        }
        scoped<FirebaseAnalyticsContract> {
            FirebaseAnalyticsProvider(get<FirebaseAnalytics>())
        }
    }
}
