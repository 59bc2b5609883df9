/*
 * Function object that builds Koin parameters for a plan fetch. It passes the account's customer
 * id, then the presenter's disposables and its fetch-state subject, in that order.
 */
package com.jalmevex.mobile.ui.telemedicine.plans.availed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.parameter.parametersOf
import unnamed.AccountModel
import unnamed.FetchPlansFunction

class FetchPlansParametersProvider(private val fetchPlanFunction: FetchPlansFunction, private val account: AccountModel): () -> DefinitionParameters {
    override fun invoke() = parametersOf(account.customerId, fetchPlanFunction.presenter.disposables, fetchPlanFunction.presenter.fetchStateSubject)
}
