/*
 * Declares the Koin definitions scoped to AvailedPlansFragment: the adapter, a Firebase-backed
 * analytics contract and the presenter. Each lives as long as the fragment's scope.
 */
package com.jalmevex.mobile.ui.telemedicine.plans.availed

import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.dsl.module
import unnamed.BaseViewContract
import unnamed.ControllerCallbacks
import unnamed.AccountsRepository
import unnamed.AvailedPlansPresenterImpl
import unnamed.AvailedPlansView
import unnamed.FirebaseAnalyticsProvider
import unnamed.RxSchedulers

val availedPlansModule = module {

    scope<AvailedPlansFragment> {

        scoped { AvailedPlansAdapter() }
        scoped<BaseViewContract> {FirebaseAnalyticsProvider(get<FirebaseAnalytics>())}

        // The view arrives at injection time through parametersOf, and the schedulers and
        // repository are resolved from the Koin graph.
        scoped<ControllerCallbacks> { (view: AvailedPlansView) -> AvailedPlansPresenterImpl(view, get<RxSchedulers>(), get<AccountsRepository>())}

    }
}
