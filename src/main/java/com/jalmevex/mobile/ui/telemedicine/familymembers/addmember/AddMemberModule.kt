/*
 * Wires the add-member screen's dependencies in a Koin scope tied to AddMemberFragment, so each
 * definition lives as long as that scope.
 */
package com.jalmevex.mobile.ui.telemedicine.familymembers.addmember

import org.koin.dsl.module
import unnamed.ActionView
import unnamed.AddMemberPresenter
import unnamed.AddMemberView
import unnamed.BaseViewContract
import unnamed.FirebaseAnalyticsProvider
import unnamed.TopBarConfigurator
import unnamed.TopBarView

val addMemberModule = module {

    scope<AddMemberFragment> {
        scoped<BaseViewContract> { FirebaseAnalyticsProvider(get()) }

        // The top bar view is passed in as a parameter when this is requested.
        scoped { (view: TopBarView) -> TopBarConfigurator(view) }

        // Callers supply the AddMemberView as a parameter, and the remaining two presenter
        // dependencies are resolved from Koin.
        scoped<ActionView> { (view: AddMemberView) -> AddMemberPresenter(view, get(), get()) }
    }
}
