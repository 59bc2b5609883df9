/*
 * A Koin module that registers the presenter, the analytics tracker and the top bar configurator
 * inside the BuyLoadProductsFragment scope. Each is created once per scope and lives as long as
 * that scope.
 */
package com.jalmevex.mobile.ui.buyload.products

import org.koin.dsl.module
import unnamed.BuyLoadAnalyticsTracker
import unnamed.BuyLoadProductsView
import unnamed.FirebaseBuyLoadAnalyticsTracker
import unnamed.PaymentProductView
import unnamed.TopBarConfigurator
import unnamed.TopBarHost

val buyLoadProductsModule = module {
    scope<BuyLoadProductsFragment> {
        // The view is supplied as a parameter when the object is resolved, and the other eight
        // constructor arguments are looked up by type.
        scoped<PaymentProductView> { (buyLoadProductsView: BuyLoadProductsView) ->
            BuyLoadProductsPresenter(
                buyLoadProductsView,
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get()
            )
        }
        scoped<BuyLoadAnalyticsTracker> {
            FirebaseBuyLoadAnalyticsTracker(get())
        }
        // The host has to be passed in as a parameter when the configurator is requested.
        scoped<TopBarConfigurator> { (topBarHost: TopBarHost) ->
            TopBarConfigurator(
                topBarHost
            )
        }
    }
}
