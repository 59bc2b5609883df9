/*
 * Declares a Koin module whose definitions are all scoped to
 * WithdrawalRecipientDetailsOverviewFragment. Each instance is built once per fragment scope and
 * shared within it. The presenter, top bar configurator and indicator presenter each need a
 * parameter from the caller when they are resolved.
 */
package com.jalmevex.mobile.ui.depositwithdraw.atmcardlesswithdrawal.recipientdetails.overview

import org.koin.dsl.module
import unnamed.ActivityProvider
import unnamed.FirebaseAnalyticsProvider
import unnamed.IndicatorPresenter
import unnamed.ManagedScreen
import unnamed.ScreenView2
import unnamed.SettingsView
import unnamed.TopBarConfigurator
import unnamed.WithdrawalRecipientDetailsOverviewPresenter
import unnamed.WithdrawalRecipientDetailsOverviewView

val withdrawalRecipientDetailsOverviewModule = module {
    scope<WithdrawalRecipientDetailsOverviewFragment> {
        // The view is passed in as the first definition parameter
        scoped<ScreenView2> { (view: WithdrawalRecipientDetailsOverviewView) ->
            WithdrawalRecipientDetailsOverviewPresenter(
                view = view,
                calculateNonCustomerCardlessWithdrawalFeeUseCase = get(),
                rxSchedulers = get(),
                accountRepository = get(),
            )
        }
        // The caller must pass the activity provider, or resolution fails.
        scoped<TopBarConfigurator> { (activityProvider: ActivityProvider) ->
            TopBarConfigurator(activityProvider = activityProvider)
        }
        scoped<IndicatorPresenter> { (settingsView: SettingsView) ->
            IndicatorPresenter(indicatorContainer = settingsView)
        }
        // A request for ManagedScreen in this scope yields this analytics provider.
        scoped<ManagedScreen> {
            FirebaseAnalyticsProvider(
                analytics = get(),
            )
        }
    }
}
