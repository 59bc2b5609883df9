package com.jalmevex.mobile.ui.telemedicine.plans.available

import unnamed.AvailablePlansPresenter

/**
 * Passes fetched plans to the presenter's view as-is, even an empty list.
 */
class FetchPlansOnSuccess(private val presenter: AvailablePlansPresenter) : (List<PaymentPlanVM>) -> Unit {
    override fun invoke(plans: List<PaymentPlanVM>) {
        presenter.view.setItems(plans)
    }
}
