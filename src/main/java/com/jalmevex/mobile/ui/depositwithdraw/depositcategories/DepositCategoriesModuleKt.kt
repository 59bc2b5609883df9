/*
 * Declares Koin bindings in the scope of DepositCategoriesFragment, so each object is created once
 * per scope and released with it.
 */
package com.jalmevex.mobile.ui.depositwithdraw.depositcategories

import org.koin.core.module.Module
import org.koin.dsl.module
import unnamed.AccountSetupView
import unnamed.FirebaseAnalyticsProvider
import unnamed.ManagedScreen
import unnamed.StepCallbacks
import unnamed.TopBarConfigurator
import unnamed.ActivityProvider

@Suppress("ktlint")
val depositCategoriesModule: Module =
    module {
        scope<DepositCategoriesFragment> {
            scoped<ManagedScreen> {
                FirebaseAnalyticsProvider(get())
            }

            // The view must be passed as a parameter at lookup, while the presenter's other three
            // dependencies are resolved by type.
            scoped<StepCallbacks> { (setupView: AccountSetupView) ->
                DepositCategoriesPresenter(setupView, get(), get(), get())
            }

            scoped { (owner: ActivityProvider) ->
                TopBarConfigurator(owner)
            }
        }
    }
