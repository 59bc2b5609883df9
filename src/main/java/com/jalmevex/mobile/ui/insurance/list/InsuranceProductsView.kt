package com.jalmevex.mobile.ui.insurance.list

import unnamed.BaseView
import unnamed.InsuranceDetailsViewModel
import unnamed.InsuranceModel

import com.jalmevex.mobile.domain.insurance.InsuranceCategory

/**
 * The available-products screen: the list of products for the chosen category, the product
 * details it opens and the dialog for a product that is already owned.
 */
interface InsuranceProductsView : BaseView {
    val viewModel: InsuranceDetailsViewModel
    fun openInsuranceDetails(insuranceId: Long)
    fun showExistingProductDialog(insuranceCategory: InsuranceCategory, providerName: String)
    fun showProgress()
    fun hideProgress()
    fun trackScreen()
    fun showItems(items: List<InsuranceModel>)
}
