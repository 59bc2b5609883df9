/*
 * Supplies Koin parameters on demand. Each call packs the account's customer id with the fetch
 * mapper's presenter disposables and fetch-state subject.
 */
package com.jalmevex.mobile.ui.dashboard.missions.past

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.parameter.parametersOf
import unnamed.AccountModel
import unnamed.PastMissionsFetchMapper

class FetchProgramArgsSupplier(
    private val fetchMapper: PastMissionsFetchMapper,
    private val account: AccountModel
) : () -> DefinitionParameters {

    /**
     * Reads the presenter fields at call time, not when the supplier is built.
     */
    override fun invoke() =
        parametersOf(account.customerId, fetchMapper.presenter.disposables, fetchMapper.presenter.fetchStateSubject)
}
