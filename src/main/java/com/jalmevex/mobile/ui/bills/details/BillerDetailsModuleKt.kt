package com.jalmevex.mobile.ui.bills.details

import org.koin.dsl.module
import unnamed.AnalyticsProvider
import unnamed.BillerDetailsMvpPresenter
import unnamed.FirebaseAnalyticsWrapper
import unnamed.TopBarConfigurator

val billerDetailsModule = module {
    scope<BillerDetailsFragment> {
        scoped<BillerDetailsMvpPresenter> {
            // The caller must supply it[0] as an injection parameter; the other eight arguments
            // are resolved from the graph.
            BillerDetailsPresenter(
                    it[0], // passed in at injection
                    get(),
                    get(),
                    get(),
                    get(),
                    get(),
                    get(),
                    get(),
                    get())
        }

        scoped<AnalyticsProvider> {
            FirebaseAnalyticsWrapper(get())
        }

        scoped {
            // This also reads an injection parameter, so resolving it without one fails.
            TopBarConfigurator(it[0])
        }
    }
}
