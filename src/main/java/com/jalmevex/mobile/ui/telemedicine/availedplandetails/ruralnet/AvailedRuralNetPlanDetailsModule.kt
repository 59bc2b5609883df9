/*
 * Koin module that registers, in a scope keyed to AvailedRuralNetPlanDetailsFragment, the objects
 * that fragment uses. Each scoped instance is built once per scope and reused until the scope
 * closes.
 */
package com.jalmevex.mobile.ui.telemedicine.availedplandetails.ruralnet

import org.koin.core.qualifier.named
import org.koin.dsl.module
import unnamed.ActivityProvider
import unnamed.ActivityActionHandler
import unnamed.DepositInstructionAdapter
import unnamed.FirebaseAnalyticsProvider
import unnamed.PlanView
import unnamed.StatusView
import unnamed.TopBarConfigurator

val availedPlanDetailsModule =
    module {
        scope(named<AvailedRuralNetPlanDetailsFragment>()) {
            scoped<ActivityActionHandler> {
                FirebaseAnalyticsProvider(get())
            }

            // The ActivityProvider is not resolved from the graph, so the caller must pass it as
            // the first injection parameter.
            scoped {
                (it.component1<ActivityProvider>()).run { TopBarConfigurator(this) }
            }

            scoped { DepositInstructionAdapter() }

            scoped<StatusView> {
                (it.component1<PlanView>()).run {
                    // The PlanView also comes from the first injection parameter, while the two
                    // get() calls resolve the schedulers and the service holder.
                    AvailedRuralNetPlanDetailsPresenter(
                        this,
                        get(),
                        get(),
                    )
                }
            }
        }
    }
