/*
 * Declares Koin bindings scoped to TelemedicineOtherAddressFragment, so each fragment scope holds
 * its own presenter, view contract and top bar configurator.
 */
package com.jalmevex.mobile.ui.telemedicine.onbehalfof.address

import org.koin.dsl.module
import unnamed.BaseViewContract
import unnamed.FirebaseAnalyticsProvider
import unnamed.TelemedicineView
import unnamed.TopBarConfigurator

val telemedicineOtherAddressModule = module {
    scope<TelemedicineOtherAddressFragment> {
        scoped<TelemedicineView> {
            // Callers must pass a parameter when resolving; it becomes the first argument, and the
            // other three come from the container.
            TelemedicineOtherAddressPresenter(
                it.component1(),
                get(),
                get(),
                get()
            )
        }

        scoped<BaseViewContract> {
            FirebaseAnalyticsProvider(get())
        }

        scoped<TopBarConfigurator> {
            TopBarConfigurator(it.component1())
        }
    }
}
