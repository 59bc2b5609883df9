/*
 * Declares Koin bindings that live in the FavouriteContactsFragment scope, so each binding is
 * built at most once per scope and shared within it. The presenter and TopBarConfigurator take a
 * parameter at lookup, while other dependencies are resolved by type from the container.
 */
package com.jalmevex.mobile.ui.transfer.favourites

import com.jalmevex.mobile.R
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import unnamed.FavouriteContactsView2
import unnamed.FirebaseAnalyticsProvider
import unnamed.TelemedicineScreenContract
import unnamed.TopBarConfigurator
import unnamed.TopBarHost
import unnamed.TransferContactListener
import unnamed.TransferContactsMapper

internal val favouriteContactsModule = module {
    scope<FavouriteContactsFragment> {
        // The view comes from the lookup's parameters, and the five get() calls resolve the
        // presenter's remaining dependencies by type.
        scoped<TransferContactListener> { (view: FavouriteContactsView2) ->
            FavouriteContactsPresenter(
                view,
                get(),
                get(),
                get(),
                get(),
                get()
            )
        }
        scoped<FavouriteContactsAdapter> { FavouriteContactsAdapter() }
        scoped<TelemedicineScreenContract> {
            FirebaseAnalyticsProvider(
                analytics = get()
            )
        }
        scoped<TopBarConfigurator> { (host: TopBarHost) -> TopBarConfigurator(host) }
        // The labels come from the same string resources that the adapter uses for its separator
        // rows.
        scoped<TransferContactsMapper> {
            TransferContactsMapper(
                jalmeVexLabel = androidContext().getString(R.string.favourite_transfer_jalmevex),
                rcbcLabel = androidContext().getString(R.string.favourite_transfer_rcbc)
            )
        }
    }
}
