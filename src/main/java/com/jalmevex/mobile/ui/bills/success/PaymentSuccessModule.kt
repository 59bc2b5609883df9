/*
 * Registers Koin dependencies inside the scope of PaymentSuccessFragment, so each fragment scope
 * keeps one instance of each and drops them when it closes. The presenter needs a view and the
 * top-bar configurator needs a host, both supplied as parameters when resolved.
 */
package com.jalmevex.mobile.ui.bills.success

import org.koin.dsl.module
import unnamed.AnalyticsProvider
import unnamed.DynamicFieldSummaryAdapter
import unnamed.FirebaseAnalyticsWrapper
import unnamed.PaymentPresenter
import unnamed.PaymentSuccessPresenter
import unnamed.PaymentSuccessView
import unnamed.TopBarConfigurator
import unnamed.TopBarHost

val paymentSuccessModule = module {
    scope<PaymentSuccessFragment> {
        // The second PaymentPresenter argument is resolved from the same Koin graph.
        scoped<PaymentSuccessPresenter> { (view: PaymentSuccessView) ->
            PaymentPresenter(view, get())
        }
        scoped {
            DynamicFieldSummaryAdapter()
        }
        scoped<AnalyticsProvider> {
            FirebaseAnalyticsWrapper(get())
        }
        scoped<TopBarConfigurator> { (host: TopBarHost) ->
            TopBarConfigurator(host)
        }
    }
}
