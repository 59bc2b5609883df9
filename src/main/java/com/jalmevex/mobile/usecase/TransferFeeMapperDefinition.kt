package com.jalmevex.mobile.usecase

import org.koin.core.scope.Scope
import unnamed.TransferFeeMapper
import unnamed.du8

/**
 * Built with no arguments, so the scope need not provide anything.
 */
val TransferFeeMapperDefinition: (Scope, du8) -> Any = { _, _ ->
    TransferFeeMapper()
}
