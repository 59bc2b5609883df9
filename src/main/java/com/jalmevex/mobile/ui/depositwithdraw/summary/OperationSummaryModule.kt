/*
 * Builds a Koin module whose definitions are scoped to OperationSummaryFragment: an analytics
 * provider, the summary presenter and a top bar configurator, alongside unscoped factories that
 * create new instances on every request.
 */
package com.jalmevex.mobile.ui.depositwithdraw.summary

import com.google.firebase.analytics.FirebaseAnalytics

import com.google.zxing.MultiFormatWriter
import org.koin.core.qualifier.named

import unnamed.ApplicationDetailsView
import unnamed.BitmapEncoder
import unnamed.FirebaseAnalyticsProvider
import unnamed.ManagedScreen
import unnamed.OperationSummaryView
import unnamed.TopBarConfigurator
import unnamed.TopBarView
import unnamed.createModule

val operationSummaryModule = createModule(false, false) {
    scope(named<OperationSummaryFragment>()) {
        scoped<ManagedScreen> { FirebaseAnalyticsProvider(get<FirebaseAnalytics>()) }
        // The view comes in as an injection parameter, so callers must supply it, while the two
        // remaining constructor arguments are resolved from the container.
        scoped<ApplicationDetailsView> { (view: OperationSummaryView) ->
            OperationSummaryPresenter(view, get(), get())
        }
        scoped { (view: TopBarView) -> TopBarConfigurator(view) }
    }
    // The summary's barcode writer and bitmap encoder, which it injects from the root scope.
    factory { MultiFormatWriter() }
    factory { BitmapEncoder() }
}
