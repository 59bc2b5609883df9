/*
 * Registers Koin bindings scoped to a RemittanceInstructionsFragment, so each fragment instance
 * gets its own adapter, presenter and top bar configurator, which are reused within that scope.
 */
package com.jalmevex.mobile.ui.remittance.instruction

import com.jalmevex.mobile.ui.remittance.instruction.adapter.RemittanceInstructionsAdapter
import org.koin.dsl.module
import unnamed.FirebaseAnalyticsProvider2
import unnamed.InstructionsPresenter
import unnamed.CategoryListView
import unnamed.InstructionsContract
import unnamed.PresenterContract
import unnamed.TopBarConfigurator
import unnamed.TopBarView

val remittanceInstructionsModule = module {
    scope<RemittanceInstructionsFragment> {
        scoped<PresenterContract> { FirebaseAnalyticsProvider2(get()) }
        scoped { RemittanceInstructionsAdapter() }
        // The view is not resolved from the graph, so the caller must pass it as an injection
        // parameter.
        scoped<InstructionsContract> { (view: CategoryListView) -> InstructionsPresenter(view) }
        scoped { (topBarView: TopBarView) -> TopBarConfigurator(topBarView) }
    }
}
