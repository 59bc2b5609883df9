/*
 * Starts the prospect update in the background and moves on to the next screen without waiting for
 * it. Update failures are only logged, so the user never sees them.
 */
package com.jalmevex.mobile.ui.upgradeaccount.accountinfo.address

import io.reactivex.rxkotlin.subscribeBy
import unnamed.applySchedulers

class UpdateProspectAndNavigateAction(
    private val presenter: AddressPresenter,
    private val isFromEdit: Boolean
) : () -> Unit {
    override fun invoke() {
        presenter
            .run {
                // ignoreElement drops the result, so only an error reaches the subscriber.
                updateProspectApplicationUseCase.execute(view.getPresenter(), false)
            }
            .applySchedulers(presenter.rxSchedulers)
            .ignoreElement()
            .subscribeBy(onError = IgnoreErrorLogger)

        // Runs as soon as the subscription starts, not when the update completes. The edit flow
        // navigates up; otherwise the view switches to view mode.
        if (isFromEdit) presenter.view.navigateUp()
        else presenter.view.showViewMode()
    }
}
