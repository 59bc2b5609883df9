/*
 * Koin scope, keyed by CardlessWithdrawalFragment's name qualifier, supplying a presenter,
 * analytics logger and top-bar configurator, each kept once per scope.
 */
package com.jalmevex.mobile.ui.depositwithdraw.atmcardlesswithdrawal

import org.koin.core.qualifier.named
import org.koin.dsl.module
import unnamed.AnalyticsLogger
import unnamed.AnalyticsLoggerImpl
import unnamed.CardlessWithdrawalAmountView
import unnamed.TopBarConfigurator
import unnamed.TopBarHost

val cardlessWithdrawalModule = module {
  scope(named<CardlessWithdrawalFragment>()) {
    // The view is a caller parameter; the eight other arguments are resolved by type.
    scoped { (view: CardlessWithdrawalAmountView) ->
      CardlessWithdrawalPresenter(
          view,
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
    scoped<AnalyticsLogger> { AnalyticsLoggerImpl(get()) }
    scoped { (host: TopBarHost) ->
      TopBarConfigurator(host)
    }
  }
}
