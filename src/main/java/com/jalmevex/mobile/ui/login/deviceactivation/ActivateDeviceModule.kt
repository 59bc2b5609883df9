/*
 * Declares Koin definitions scoped to ActivateDeviceFragment, so each fragment scope gets its own
 * presenter, use case, registrar and top bar configurator. The presenter and the configurator take
 * parameters that the fragment supplies through parametersOf when it injects them.
 */
package com.jalmevex.mobile.ui.login.deviceactivation

import org.koin.core.module.Module
import org.koin.dsl.module
import unnamed.ActivateDeviceView
import unnamed.AssignDeviceUseCase
import unnamed.AvailedLoanView
import unnamed.FirebaseAnalyticsWrapper2
import unnamed.LoanContract
import unnamed.TopBarConfigurator
import unnamed.TopBarHandler

// Definitions living in the scope of ActivateDeviceFragment
val activateDeviceModule: Module = module {
    scope<ActivateDeviceFragment> {
        // The six dependencies after the view are resolved by type from Koin.
        scoped<AvailedLoanView> { (view: ActivateDeviceView) ->
            ActivateDevicePresenter(
                view,
                get(),
                get(),
                get(),
                get(),
                get(),
                get()
            )
        }
        scoped { AssignDeviceUseCase(get()) }
        scoped<LoanContract> {
            FirebaseAnalyticsWrapper2(
                get()
            )
        }
        scoped { (topBarHandler: TopBarHandler) ->
            TopBarConfigurator(
                topBarHandler
            )
        }
    }
}
