/*
 * Puts off resolving HomePresenterContract: the function object captures a Koin scope, a qualifier
 * and parameters, and each invoke looks the contract up again.
 */
package com.jalmevex.mobile.ui.dashboard.home

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import unnamed.HomePresenterContract

class HomePresenterContractProvider(scope: Scope, qualifier: Qualifier?, parameters: ParametersDefinition?) : () -> HomePresenterContract {
    val qualifier: Qualifier? = qualifier
    /**
     * Has no initializer; the init block assigns it from the constructor argument.
     */
    val parameters: ParametersDefinition?
    val scope: Scope = scope

    override fun invoke(): HomePresenterContract {
        // Each call repeats the lookup in the captured scope, forwarding the constructor's
        // parameters.
        return scope.get(HomePresenterContract::class, qualifier, parameters)
    }

    init {
        this.parameters = parameters
    }
}
