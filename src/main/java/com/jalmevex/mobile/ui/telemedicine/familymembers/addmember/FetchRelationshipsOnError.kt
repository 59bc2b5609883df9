/*
 * Forwards a failed relationship fetch to the presenter's error dispatcher.
 */
package com.jalmevex.mobile.ui.telemedicine.familymembers.addmember

import unnamed.AddMemberPresenter

class FetchRelationshipsOnError(
        private val presenter: AddMemberPresenter
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) = presenter
            .errorDispatcher
            .handleError(error)
}
