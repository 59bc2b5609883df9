/*
 * Koin definition that creates a new dependency-free TransferFeeMapper each time it runs.
 */
package com.jalmevex.mobile.usecase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import unnamed.TransferFeeMapper

val TransferFeeMapperDefinition: (Scope, DefinitionParameters) -> Any = { _, _ ->
    TransferFeeMapper()
}
