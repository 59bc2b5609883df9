/*
 * Binds, within a DebugFragment scope, the debug presenter and top-bar configurator, each built
 * around a view passed at injection.
 */
package com.jalmevex.mobile.ui.debug

import unnamed.ActionCallbacks2
import unnamed.BillingView
import unnamed.TopBarConfigurator
import unnamed.TopBarView
import unnamed.TypeKey
import unnamed.module

val debugModule = module {
    scope<DebugFragment> {
        scoped<ActionCallbacks2> { (view: BillingView) -> DebugPresenter(view, get()) }
        scoped { (view: TopBarView) -> TopBarConfigurator(view) }
    }
}
