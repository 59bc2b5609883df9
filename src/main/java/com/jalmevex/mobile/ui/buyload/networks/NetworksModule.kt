/*
 * Koin definitions scoped to NetworksFragment, each built once per scope instance and shared
 * within it.
 */
package com.jalmevex.mobile.ui.buyload.networks

import org.koin.core.qualifier.named
import org.koin.dsl.module
import unnamed.ActivityProvider
import unnamed.FirebaseAnalyticsTracker
import unnamed.InsuranceView
import unnamed.BuyLoadAnalyticsTracker
import unnamed.NetworkListAdapter
import unnamed.NetworksPresenter
import unnamed.ProductCategoriesContract
import unnamed.TopBarConfigurator

val networksModule = module {

    scope(named<NetworksFragment>()) {

        // The caller must pass the view with parametersOf; Koin resolves the presenter's other two
        // arguments.
        scoped<ProductCategoriesContract> { (view: InsuranceView) ->

            NetworksPresenter(
                    view, get(), get())
        }

        scoped<BuyLoadAnalyticsTracker> {  FirebaseAnalyticsTracker(get()) }

        // The caller must pass an ActivityProvider as a parameter when this is first resolved.
        scoped { (activityProvider: ActivityProvider) ->

            TopBarConfigurator(activityProvider)
        }

        scoped {

            NetworkListAdapter()
        }

        scoped {

            FavouriteContactsAdapter()
        }
    }
}
