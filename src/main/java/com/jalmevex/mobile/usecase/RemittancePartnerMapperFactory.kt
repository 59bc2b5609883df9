/*
 * Returns a new RemittancePartnerMapper on every call without touching the scope; the definition
 * parameters are ignored as well.
 */
package com.jalmevex.mobile.usecase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import unnamed.RemittancePartnerMapper

object RemittancePartnerMapperFactory: (Scope, DefinitionParameters) -> Any {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): Any {
        return RemittancePartnerMapper()
    }
}
