package com.jalmevex.mobile.ui.insurance.list.availed

import unnamed.AccountModel
import unnamed.AvailedInsuranceProductsMapper

/**
 * Supplies the current list, the account's customer id, the presenter's
 * disposables and its fetch-state publisher for loading availed products.
 */
class ProductsFetchSupplier(
    private val mapper: AvailedInsuranceProductsMapper,
    private val account: AccountModel
) : () -> List<*> {

    /**
     * Always four elements in this order; reordering changes what each index holds.
     */
    override fun invoke(): List<*> =
        listOf(
            mapper.presenter.view.viewModel.insuranceCategory,
            account.customerId,
            mapper.presenter.disposables,
            mapper.presenter.fetchStatePublisher
        )
}
