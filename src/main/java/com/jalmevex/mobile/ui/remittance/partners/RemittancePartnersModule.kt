/*
 * Declares the Koin definitions that live inside a RemittancePartnersFragment scope, each built
 * once per scope and then reused. The presenter and the top-bar configurator take their first
 * argument from the parametersOf values the fragment passes at lookup.
 */
package com.jalmevex.mobile.ui.remittance.partners

import org.koin.dsl.module
import unnamed.ActivityProvider
import unnamed.FirebaseAnalyticsProvider4
import unnamed.PartnerAdapter
import unnamed.PresenterContract
import unnamed.RemittancePartnersPresenter
import unnamed.RemittancePartnersPresenterContract
import unnamed.TopBarConfigurator
import unnamed.RemittancePartnersView

val remittancePartnersModule = module {
    scope<RemittancePartnersFragment> {
        scoped<PresenterContract> { FirebaseAnalyticsProvider4(get()) }
        scoped { PartnerAdapter() }
        // The view is handed in as the first injection parameter
        scoped<RemittancePartnersPresenterContract> { (view: RemittancePartnersView) ->
            RemittancePartnersPresenter(
                view,
                get(),
                get()
            )
        }
        // Koin casts the passed value to ActivityProvider, so an activity of another type fails
        // when this is resolved.
        scoped { (activityProvider: ActivityProvider) -> TopBarConfigurator(activityProvider) }
    }
}
