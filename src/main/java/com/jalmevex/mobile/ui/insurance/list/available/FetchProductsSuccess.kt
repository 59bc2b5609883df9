/*
 * Success callback for product loading: shows only the items whose category equals the view
 * model's current insurance category.
 */
package com.jalmevex.mobile.ui.insurance.list.available

import unnamed.InsuranceProductsPresenter

import unnamed.InsuranceModel

internal class FetchProductsSuccess constructor(
    private val presenter: InsuranceProductsPresenter
): (List<InsuranceModel>) -> Unit {
    override fun invoke(
        items: List<InsuranceModel>
    ) = presenter.view.showItems(items.filter {
        // Reread per item. A null view-model category matches only items whose category is also
        // null.
        it.category == presenter.view.viewModel.insuranceCategory
    })
}
