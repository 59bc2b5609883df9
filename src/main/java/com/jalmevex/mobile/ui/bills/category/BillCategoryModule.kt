/*
 * Registers Koin definitions scoped to BillCategoryFragment, so each fragment scope gets its own
 * tile and favourites adapters, presenter, analytics wrapper, top-bar configurator and category
 * mapper.
 */
package com.jalmevex.mobile.ui.bills.category

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import unnamed.AnalyticsProvider
import unnamed.FirebaseAnalyticsWrapper
import unnamed.BillCategoryMapper
import unnamed.FavouriteBillerListener
import unnamed.BillCategoryView
import unnamed.TopBarConfigurator
import unnamed.TopBarView

internal val billCategoryModule = module {
    scope<BillCategoryFragment> {
        scoped { BillTileAdapter() }
        // The presenter is exposed only as FavouriteBillerListener and needs the view passed as a
        // parameter when resolved; its other four constructor arguments come from the graph.
        scoped<FavouriteBillerListener> { (view: BillCategoryView) ->
            BillCategoryPresenter(
                view,
                get(),
                get(),
                get(),
                get()
            )
        }
        scoped<AnalyticsProvider> { FirebaseAnalyticsWrapper(get()) }
        // TopBarView must likewise be passed as a parameter.
        scoped { (topBarView: TopBarView) -> TopBarConfigurator(topBarView) }
        scoped { FavouriteBillersAdapter(get()) }
        scoped { BillCategoryMapper(androidContext()) }
    }
}
