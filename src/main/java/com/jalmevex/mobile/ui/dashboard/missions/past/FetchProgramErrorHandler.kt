/*
 * Passes every fetch error to the presenter's error dispatcher unchanged.
 */
package com.jalmevex.mobile.ui.dashboard.missions.past

class FetchProgramErrorHandler(private val presenter: PastMissionsPresenter) : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        presenter.errorDispatcher.handleError(it)
    }
}
