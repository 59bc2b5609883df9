/*
 * Success callback for the purchase check. It looks through the availed-insurance response for a
 * matching active item. If one is found, it shows the existing-product dialog for the model given
 * at construction. Otherwise it opens that model's details.
 */
package com.jalmevex.mobile.ui.insurance.list.available

import unnamed.InsuranceProductsPresenter

import com.jalmevex.networkingmodel.insurance.AvailedInsuranceItem
import unnamed.InsuranceModel
import com.jalmevex.networkingmodel.insurance.AvailedInsuranceResponse
import com.jalmevex.networkingmodel.insurance.InsuranceProviderResponse
import com.jalmevex.networkingmodel.insurance.InsuranceStatus

internal class CheckIfProductPurchasedSuccess constructor(
    private val presenter: InsuranceProductsPresenter,
    private val model: InsuranceModel
): (AvailedInsuranceResponse) -> Unit {
    override fun invoke(
        response: AvailedInsuranceResponse
    ) {
        // True only when some result item has provider SUNLIFE and status ACTIVE. An empty list
        // becomes null through takeIf and then false.
        val successfullyPurchased = response.result.takeIf(List<AvailedInsuranceItem>::isNotEmpty)?.any {
            it.provider == InsuranceProviderResponse.SUNLIFE && it.status == InsuranceStatus.ACTIVE
        } ?: false
        if (successfullyPurchased) {
            presenter.view.showExistingProductDialog(model.category, model.providerName)
        } else {
            presenter.view.openInsuranceDetails(model.id)
        }
    }

}
