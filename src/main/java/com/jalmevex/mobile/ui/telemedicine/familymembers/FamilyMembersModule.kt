/*
 * Registers Koin definitions inside the FamilyMembersFragment scope, so each object lives as long
 * as that scope and is shared within it. The presenter is exposed only as FormView.
 */
package com.jalmevex.mobile.ui.telemedicine.familymembers

import org.koin.core.qualifier.named
import org.koin.dsl.module
import unnamed.AnalyticsProvider
import unnamed.AmountView
import unnamed.BaseViewContract
import unnamed.FirebaseAnalyticsProvider
import unnamed.FormView
import unnamed.TelemedicineFamilyMembersPresenter
import unnamed.TopBarConfigurator
import unnamed.TopBarView

val familyMembersModule = module {
    scope(named<FamilyMembersFragment>()) {
        scoped { FamilyMembersAdapter(currencyFormatter = get()) }
        scoped<BaseViewContract> { FirebaseAnalyticsProvider(get()) }
        // TopBarView and the AmountView are supplied as parameters at resolution, not taken from
        // the graph.
        scoped { (topBarView: TopBarView) -> TopBarConfigurator(topBarView) }
        // Resolving FormView requires an AmountView parameter. The four other constructor
        // arguments are looked up from the graph by type.
        scoped<FormView> { (baseViewContract: AmountView) ->
            TelemedicineFamilyMembersPresenter(
                baseViewContract,
                get(),
                get(),
                get(),
                get()
            )
        }
    }
}
