package com.jalmevex.mobile.ui.telemedicine.result

import com.google.firebase.analytics.FirebaseAnalytics
import unnamed.BaseViewContract
import unnamed.RegistrationPresenter
import unnamed.TopBarConfigurator
import unnamed.ActivityProvider
import unnamed.FirebaseAnalyticsProvider
import unnamed.PaymentDetailsView
import org.koin.dsl.module

val telemedicineCodeModule = module {
    // Each fragment instance gets its own copies, which are released when its scope closes.
    scope<TelemedicineCodeFragment> {
        scoped<BaseViewContract> { FirebaseAnalyticsProvider(get<FirebaseAnalytics>()) }
        // The view comes from `parametersOf(this)` in the fragment.
        scoped<RegistrationContract> { (view: PaymentDetailsView) ->
            RegistrationPresenter(
                view
            )
        }
        // This receives `requireActivity()`, which must implement ActivityProvider.
        scoped<TopBarConfigurator> { (activity: ActivityProvider) ->
            TopBarConfigurator(
                activity
            )
        }
    }
}
