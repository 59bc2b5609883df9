/*
 * Declares the Koin scope that OperationInstructionFragment's lifecycleScope injections draw from,
 * so each fragment instance gets its own analytics tracker, adapter and presenter.
 */
package com.jalmevex.mobile.ui.depositwithdraw.instruction

import org.koin.dsl.module
import unnamed.CardPresenterDelegate
import unnamed.FirebaseAnalyticsProviderImpl
import unnamed.InstructionsAdapter
import unnamed.ManagedScreen
import unnamed.ReviewStatusView
import unnamed.OperationInstructionView

val operationInstructionModule = module {
    scope<OperationInstructionFragment> {
        // The tracker's constructor argument is resolved from the Koin graph when the fragment
        // first injects it.
        scoped<ManagedScreen> { FirebaseAnalyticsProviderImpl(get()) }
        scoped { InstructionsAdapter() }
        // The view is passed in as the first injection parameter
        scoped<ReviewStatusView> { (view: OperationInstructionView) -> CardPresenterDelegate(view) }

    }
}
