/*
 * Creates an AccountDetailsProvider from five dependencies resolved by type from the Koin scope,
 * plus a sixth argument obtained through KoinExtensions.resolveSchedulers with that same scope.
 */
package com.jalmevex.mobile.usecase

import org.koin.core.scope.Scope
import unnamed.AccountDetailsProvider
import unnamed.KoinExtensions
import unnamed.ParametersHolder

internal object UseCaseDefinition115 : (Scope, ParametersHolder) -> AccountDetailsProvider {
    override fun invoke(scope: Scope, holder: ParametersHolder): AccountDetailsProvider =
        AccountDetailsProvider(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            KoinExtensions.resolveSchedulers(scope)
        )
}
