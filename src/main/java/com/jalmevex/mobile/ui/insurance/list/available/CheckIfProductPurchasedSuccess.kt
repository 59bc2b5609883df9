package com.jalmevex.mobile.ui.insurance.list.available

import com.jalmevex.networkingmodel.insurance.AvailedInsuranceItem
import com.jalmevex.networkingmodel.insurance.AvailedInsuranceResponse
import com.jalmevex.networkingmodel.insurance.InsuranceProviderResponse
import com.jalmevex.networkingmodel.insurance.InsuranceStatus

private class CheckIfProductPurchasedSuccess constructor(
    private val presenter: AvailableInsurancePresenter,
    private val model: InsuranceModel
): (AvailedInsuranceResponse) -> Unit {
    override fun invoke(
        response: AvailedInsuranceResponse
    ) {
        // An empty result and a list with no active SUNLIFE entry both count as not purchased, so
        // the product details screen opens instead.
        val successfullyPurchased = response.result.takeIf(List<AvailedInsuranceItem>::isNotEmpty)?.any {
            it.provider == InsuranceProviderResponse.SUNLIFE && it.status == InsuranceStatus.ACTIVE
        } ?: false
        if (successfullyPurchased) {
            presenter.view.showPurchased(model.category, model.providerName)
        } else {
            presenter.view.showProductDetails(model.id)
        }
    }

}
