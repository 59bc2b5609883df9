package com.jalmevex.mobile.usecase

import org.koin.core.scope.Scope
import unnamed.InsurancePaymentUseCase
import unnamed.du8

object InsurancePaymentUseCaseFactory: (Scope, du8) -> Any {
    override fun invoke(
        scope: Scope,
        parameters: du8
    ): Any {
        // Each get() infers its type from the constructor parameter it fills.
        return InsurancePaymentUseCase(scope.get(), scope.get())
    }
}
