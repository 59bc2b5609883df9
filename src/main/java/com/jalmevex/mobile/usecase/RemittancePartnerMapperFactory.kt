package com.jalmevex.mobile.usecase

import org.koin.core.scope.Scope
import unnamed.RemittancePartnerMapper
import unnamed.du8

object RemittancePartnerMapperFactory: (Scope, du8) -> Any {
    override fun invoke(
        scope: Scope,
        parameters: du8
    ): Any {
        // Takes nothing from the scope, and each call constructs a new mapper.
        return RemittancePartnerMapper()
    }
}
