/*
 * Builds a HistoryItemDetailsMapper for Koin from scope-resolved collaborators, a new
 * TransferModel and a remittance title read from Android resources; the du8 argument is ignored.
 */
package com.jalmevex.mobile.usecase

import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import unnamed.HistoryItemDetailsMapper
import unnamed.TransferModel
import unnamed.du8
import com.jalmevex.mobile.R

val HistoryItemDetailsMapperDefinition: (Scope, du8) -> Any = { scope, _ ->
    HistoryItemDetailsMapper(
        currencyFormatter = scope.get(),
        translationsRepository = scope.get(),
        dateFormatter = scope.get(named("BEAN_ISO_DATE_FORMATTER")),
        paymentsApiUseCase = scope.get(),
        transferModel = TransferModel(),
        remittancePartnerMapper = scope.get(),
        remittanceTransactionTitle = scope.androidContext().getString(R.string.remittance_credit_remittance_title),
    )
}
