/*
 * Declares the presenter, analytics and top-bar helper that Koin supplies inside a
 * BuyLoadSummaryFragment scope. Each is created once per scope, and its other dependencies are
 * resolved with get().
 */
package com.jalmevex.mobile.ui.buyload.summary

import org.koin.dsl.module
import unnamed.ActivityProvider
import unnamed.BuyLoadSummaryAnalytics
import unnamed.BuyLoadSummaryPresenterContract
import unnamed.FirebaseBuyLoadSummaryAnalytics
import unnamed.AccountRecoveryView
import unnamed.PaymentConfirmationPresenter
import unnamed.TopBarConfigurator

val buyLoadSummaryModule = module {
    scope<BuyLoadSummaryFragment> {
        // The view has to be passed as a parameter when the presenter is first resolved. Because
        // it is scoped, later parameters are ignored.
        scoped<BuyLoadSummaryPresenterContract> { (view: AccountRecoveryView) ->
            PaymentConfirmationPresenter(
                view = view,
                currencyFormatter = get(),
                reviewRepository = get(),
                facebookAnalytics = get()
            )
        }
        scoped<BuyLoadSummaryAnalytics> {
            FirebaseBuyLoadSummaryAnalytics(
                analytics = get()
            )
        }
        // The activity provider comes from the caller's parameters, not from the container.
        scoped { (activityProvider: ActivityProvider) ->
            TopBarConfigurator(
                activityProvider = activityProvider
            )
        }
    }
}
