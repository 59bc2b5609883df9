package com.jalmevex.mobile.ui.insurance.list.available

private class FetchProductsSuccess constructor(
    private val presenter: AvailableInsurancePresenter
): (List<InsuranceModel>) -> Unit {
    override fun invoke(
        items: List<InsuranceModel>
    ) = presenter.view.showProducts(items.filter {
        // Items outside the view model's selected category are dropped before display.
        it.category == presenter.view.viewModel.selectedCategory
    })
}
