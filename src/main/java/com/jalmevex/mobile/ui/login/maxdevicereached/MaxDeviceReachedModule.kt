/*
 * Declares Koin definitions scoped to MaxDeviceReachedFragment, so each fragment scope gets its
 * own presenter, LoanContract and TopBarConfigurator.
 */
package com.jalmevex.mobile.ui.login.maxdevicereached

import org.koin.dsl.module
import unnamed.ActivityProvider
import unnamed.FirebaseAnalyticsWrapper2
import unnamed.MaxDeviceReachedView
import unnamed.LoanContract
import unnamed.MaxDeviceReachedPresenter
import unnamed.TopBarConfigurator
import unnamed.UserTypePresenter

val maxDeviceReachedModule = module {
    scope<MaxDeviceReachedFragment> {
        // The view comes from the parameters the fragment passes, while the other three
        // constructor arguments are resolved from Koin.
        scoped<MaxDeviceReachedPresenter> { (view: MaxDeviceReachedView) ->
            UserTypePresenter(view, get(), get(), get())
        }
        scoped<LoanContract> { FirebaseAnalyticsWrapper2(get()) }
        scoped<TopBarConfigurator> { (provider: ActivityProvider) -> TopBarConfigurator(provider) }
    }
}
