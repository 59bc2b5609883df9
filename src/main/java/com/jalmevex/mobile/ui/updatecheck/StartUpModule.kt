/*
 * Registers one StartUpPresenter per StartUpActivity scope, exposed as ActionCallbacks; the
 * activity supplies the view parameter, and the other dependencies are resolved from Koin.
 */
package com.jalmevex.mobile.ui.updatecheck

import org.koin.dsl.module
import unnamed.ActionCallbacks
import unnamed.ActivationSecretView

val startUpModule = module {
    scope<StartUpActivity> {
        scoped<ActionCallbacks> { (view: ActivationSecretView) ->
            StartUpPresenter(
                view = view,
                rxSchedulers = get(),
                getUpdateStrategyUseCase = get(),
                translationsRepository = get(),
                getSecretComplexityUseCase = get(),
                userAliasProvider = get(),
                startUpProvider = get())
        }
    }
}
