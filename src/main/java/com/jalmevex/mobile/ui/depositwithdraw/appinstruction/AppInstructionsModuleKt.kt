/*
 * Koin scope for AppInstructionsFragment holding one top-bar configurator, instructions adapter
 * and analytics logger per scope.
 */
package com.jalmevex.mobile.ui.depositwithdraw.appinstruction

import org.koin.dsl.module
import unnamed.AnalyticsLogger
import unnamed.AnalyticsLoggerImpl
import unnamed.InstructionsAdapter
import unnamed.TopBarConfigurator
import unnamed.TopBarHost

val depositOnlineBankingInstructionsModule = module {
  scope<AppInstructionsFragment> {
    // Host comes from the caller's parameters; later lookups reuse the first instance.
    scoped { (host: TopBarHost) ->
      TopBarConfigurator(host)
    }
    scoped {
      InstructionsAdapter()
    }
    scoped<AnalyticsLogger> { AnalyticsLoggerImpl(get()) }
  }
}
