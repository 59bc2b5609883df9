package com.jalmevex.mobile.ui.swiftpay.summary

import org.koin.core.module.Module
import org.koin.dsl.module
import unnamed.LifecycleCallback
import unnamed.StatusCallbacks
import unnamed.SwiftPaySummaryPresenterImpl

val swiftPaySummaryModule: Module = module {
    scope<SwiftPaySummaryFragment> {
        // Takes the StatusCallbacks passed via parametersOf; one instance per fragment scope.
        scoped<LifecycleCallback> { (view: StatusCallbacks) -> SwiftPaySummaryPresenterImpl(view) }
    }
}
