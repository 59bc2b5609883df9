package com.jalmevex.mobile.ui.insurance.additionaldetails.life.personalinfo

import org.koin.dsl.module
import unnamed.FirebaseAnalyticsProvider
import unnamed.FlowData
import unnamed.InsuranceDetailsView
import unnamed.ListItemContract
import unnamed.TopBarConfiguration
import unnamed.TopBarConfigurator

val insuranceLifePersonalDetailsModule = module {
    scope <InsuranceLifePersonalDetailsFragment> {
        // One presenter per fragment scope; FlowData must be passed as a parameter when resolving,
        // the other three come from the graph.
        scoped <InsuranceDetailsView> { (insuranceAppFlows: FlowData) ->
            InsuranceLifePersonalDetailsPresenter(
                insuranceAppFlows,
                get(),
                get(),
                get(),
            )
        }

        // The TopBarConfiguration is supplied when resolving, not taken from the graph.
        scoped { (configuration: TopBarConfiguration) ->
            TopBarConfigurator(
                configuration = configuration,
            )
        }
        scoped <ListItemContract> {
            FirebaseAnalyticsProvider(
                get()
            )
        }
    }
}
