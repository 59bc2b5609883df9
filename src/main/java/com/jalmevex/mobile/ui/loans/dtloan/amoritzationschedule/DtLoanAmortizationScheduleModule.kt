/*
 * Koin module whose definitions live only as long as a DtLoanAmortizationScheduleFragment scope.
 * The presenter, indicator presenter and top-bar configurator each take one value passed in at
 * lookup time, together with anything else they get from the graph.
 */
package com.jalmevex.mobile.ui.loans.dtloan.amoritzationschedule

import com.jalmevex.mobile.ui.loans.dtloan.amoritzationschedule.adapter.DtLoanAmortizationAdapter
import org.koin.dsl.module
import unnamed.ActivityProvider
import unnamed.AvailedDtLoanView
import unnamed.ContractMarker
import unnamed.FirebaseAnalyticsProvider
import unnamed.IndicatorPresenter
import unnamed.SettingsView
import unnamed.TimerListener
import unnamed.TopBarConfigurator

val module =
    module {
        scope<DtLoanAmortizationScheduleFragment> {
            // Resolved as TimerListener, so callers must pass the view as a parameter. The four
            // get() calls fill the remaining constructor arguments in order.
            scoped<TimerListener> { (view: AvailedDtLoanView) ->
                DtLoanAmortizationSchedulePresenter(view, get(), get(), get(), get())
            }
            scoped<ContractMarker> {
                FirebaseAnalyticsProvider(get())
            }
            scoped { (indicatorView: SettingsView) ->
                IndicatorPresenter(indicatorView)
            }
            scoped { (activityProvider: ActivityProvider) ->
                TopBarConfigurator(activityProvider)
            }
            scoped {
                DtLoanAmortizationAdapter()
            }
        }
    }
