package com.jalmevex.mobile.ui.swiftpay.summary

import org.koin.core.module.Module
import org.koin.dsl.module
import unnamed.SwiftPaySummaryPresenter
import unnamed.SwiftPaySummaryView
import unnamed.SwiftPaySummaryPresenterImpl

val swiftPaySummaryModule: Module = module {
    scope<SwiftPaySummaryFragment> {
        // Takes the SwiftPaySummaryView passed via parametersOf; one instance per fragment scope.
        scoped<SwiftPaySummaryPresenter> { (view: SwiftPaySummaryView) -> SwiftPaySummaryPresenterImpl(view) }
    }
}
