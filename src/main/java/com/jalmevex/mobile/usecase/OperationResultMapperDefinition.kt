/*
 * Builds an OperationResultMapper for Koin from the scope's currency formatter and the date
 * formatter registered under the BEAN_ISO_DATE_FORMATTER qualifier.
 */
package com.jalmevex.mobile.usecase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import unnamed.OperationResultMapper

val OperationOperationResultMapperDefinition: (Scope, DefinitionParameters) -> Any = { scope, _ ->
    OperationResultMapper(
        currencyFormatter = scope.get(),
        dateTimeFormatter = scope.get(named("BEAN_ISO_DATE_FORMATTER"))
    )
}
