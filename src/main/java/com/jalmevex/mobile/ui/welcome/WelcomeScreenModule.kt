/*
 * Registers the welcome adapter and presenter in WelcomeScreenActivity's lifecycle scope, so each
 * activity instance gets its own.
 */
package com.jalmevex.mobile.ui.welcome

import org.koin.dsl.module
import unnamed.PinListener
import unnamed.SecretCallbacks
import unnamed.WelcomeScreenAdapter

val welcomeScreenModule = module {
        scope<WelcomeScreenActivity> {
                scoped { WelcomeScreenAdapter() }
                // The view comes from parametersOf at injection time, and the three other
                // arguments are resolved from the container.
                scoped<PinListener> { (view: SecretCallbacks) ->
                        WelcomeScreenPresenter(
                                view,
                                get(),
                                get(),
                                get()
                        )
                }
        }
}
