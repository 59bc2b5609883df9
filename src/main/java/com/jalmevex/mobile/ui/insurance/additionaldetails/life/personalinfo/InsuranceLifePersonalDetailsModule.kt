/*
 * Koin module holding definitions that live in the scope of InsuranceLifePersonalDetailsFragment.
 * Each scoped instance is created once per fragment scope and reused within it.
 */
package com.jalmevex.mobile.ui.insurance.additionaldetails.life.personalinfo

import org.koin.dsl.module
import unnamed.FirebaseAnalyticsProvider
import unnamed.InsuranceLifePersonalDetailsView
import unnamed.InsuranceLifePersonalDetailsMvpPresenter
import unnamed.ListItemContract
import unnamed.ActivityProvider
import unnamed.TopBarConfigurator

val insuranceLifePersonalDetailsModule = module {
    scope <InsuranceLifePersonalDetailsFragment> {
        // The caller must pass the view through parametersOf. The other three constructor
        // arguments are resolved from the graph by type.
        scoped <InsuranceLifePersonalDetailsMvpPresenter> { (insuranceAppFlows: InsuranceLifePersonalDetailsView) ->
            InsuranceLifePersonalDetailsPresenter(
                insuranceAppFlows,
                get(),
                get(),
                get(),
            )
        }

        // Needs an ActivityProvider passed as a parameter. Because the definition is scoped, later
        // lookups in the same scope reuse the first instance and its provider.
        scoped { (configuration: ActivityProvider) ->
            TopBarConfigurator(
                activityProvider = configuration,
            )
        }
        scoped <ListItemContract> {
            FirebaseAnalyticsProvider(
                get()
            )
        }
    }
}
