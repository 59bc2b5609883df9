package com.jalmevex.mobile.ui.dashboard.home

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import unnamed.TransferView2

class TransferView2Provider(scope: Scope, qualifier: Qualifier?, parameters: ParametersDefinition?) : () -> TransferView2 {
    val qualifier: Qualifier? = qualifier
    val parameters: ParametersDefinition?
    val scope: Scope = scope

    override fun invoke(): TransferView2 {
        // Each call repeats the lookup in the captured scope, forwarding the constructor's
        // parameters.
        return scope.get(TransferView2::class, qualifier, parameters)
    }

    init {
        this.parameters = parameters
    }
}
