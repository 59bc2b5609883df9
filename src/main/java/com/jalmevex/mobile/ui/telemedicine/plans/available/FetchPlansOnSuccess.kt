/*
 * Callback object that passes a received list of plan models unchanged to the presenter's view.
 */
package com.jalmevex.mobile.ui.telemedicine.plans.available

import unnamed.AvailablePlansPresenter
import unnamed.TelemedicinePlanModel

internal class FetchPlansOnSuccess(private val presenter: AvailablePlansPresenter) : (List<TelemedicinePlanModel>) -> Unit {
    override fun invoke(plans: List<TelemedicinePlanModel>) {
        // No filtering here, so an empty list reaches setItems just as it arrived.
        presenter.view.setItems(plans)
    }
}
