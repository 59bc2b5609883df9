/*
 * Callback that applies a loaded InsuranceDetailsModel to the screen. It stores the model and its
 * dependents flag on the presenter reached through the view. It then picks a priced confirmation
 * state or an empty state, and always ends by showing the details.
 */
package com.jalmevex.mobile.ui.insurance.details

import com.jalmevex.mobile.domain.insurance.InsuranceDetailsModel
import unnamed.InsuranceDetailsPresenter

class FetchDetailsSuccessHandler(
    private val presenter: InsuranceDetailsPresenter
) : (InsuranceDetailsModel) -> Unit {

    override fun invoke(model: InsuranceDetailsModel) {
        presenter.view.getPresenter().insuranceModel = model

        // Both prices must be present; if either is null, only the formatted amount is shown, as
        // the title.
        if (model.yearlyPayment != null && model.monthlyPayment != null) {
            presenter.view.showConfirmation(
                formattedPrice = presenter.currencyFormatter.formatCurrency(model.yearlyPayment),
                formattedMonthlyPrice = presenter.currencyFormatter.formatCurrency(model.monthlyPayment)
            )
            presenter.view.showRetry()
        } else {
            presenter.view.showEmptyList()
            presenter.view.showTitle(presenter.currencyFormatter.formatCurrency(model.amount))
        }

        presenter.view.getPresenter().allowDependents = model.allowDependents

        presenter.view.showDetails(model)
    }
}
