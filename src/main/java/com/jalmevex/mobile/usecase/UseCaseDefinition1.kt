/*
 * Builds a new AccountToItemMapper through its no-argument constructor whenever this
 * scope-and-parameters function is invoked.
 */
package com.jalmevex.mobile.usecase

import org.koin.core.scope.Scope
import unnamed.AccountToItemMapper
import unnamed.ParametersHolder

internal object UseCaseDefinition1 : (Scope, ParametersHolder) -> AccountToItemMapper {
    override fun invoke(scope: Scope, holder: ParametersHolder): AccountToItemMapper = AccountToItemMapper()
}
