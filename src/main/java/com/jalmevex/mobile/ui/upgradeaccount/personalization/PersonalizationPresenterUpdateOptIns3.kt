/*
 * Callback that, when run, tells the presenter's view to show its error state.
 */
package com.jalmevex.mobile.ui.upgradeaccount.personalization

import unnamed.PersonalizationOptInPresenter

class PersonalizationPresenterUpdateOptIns3(
        private val presenter: PersonalizationOptInPresenter
) : () -> Unit {
    override fun invoke() {
        presenter.view.showErrorState()
    }
}
