/*
 * Koin definitions scoped to TelemedicineDurationFragment: a currency-formatting adapter,
 * analytics, a top bar configurator and a presenter, each created once per fragment scope.
 */
package com.jalmevex.mobile.ui.telemedicine.onbehalfof.duration

import org.koin.dsl.module
import unnamed.ActionListener
import unnamed.ActivityProvider
import unnamed.BaseViewContract
import unnamed.DocumentsView
import unnamed.FirebaseAnalyticsProvider
import unnamed.PaymentPlanPresenter
import unnamed.TopBarConfigurator

val telemedicineDurationModule = module {
    scope<TelemedicineDurationFragment> {
        scoped {
            TelemedicineDurationAdapter(currencyFormatter = get())
        }
        scoped<BaseViewContract> {
            FirebaseAnalyticsProvider(analytics = get())
        }
        // The caller passes the ActivityProvider when resolving this, and later lookups in the
        // same scope reuse the first instance.
        scoped { (activityProvider: ActivityProvider) ->
            TopBarConfigurator(activityProvider = activityProvider)
        }
        scoped<ActionListener> { (view: DocumentsView) ->
            PaymentPlanPresenter(view = view)
        }
    }
}
