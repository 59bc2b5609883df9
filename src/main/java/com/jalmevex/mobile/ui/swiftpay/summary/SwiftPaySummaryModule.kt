package com.jalmevex.mobile.ui.swiftpay.summary

import org.koin.core.module.Module
import org.koin.dsl.module
import unnamed.SwiftPaySummaryPresenter
import unnamed.StatusCallbacks2
import unnamed.SwiftPaySummaryPresenterImpl

val swiftPaySummaryModule: Module = module {
    scope<SwiftPaySummaryFragment> {
        // Takes the StatusCallbacks2 passed via parametersOf; one instance per fragment scope.
        scoped<SwiftPaySummaryPresenter> { (view: StatusCallbacks2) -> SwiftPaySummaryPresenterImpl(view) }
    }
}
