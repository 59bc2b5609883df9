/*
 * Error callback for loading product categories that passes any thrown error unchanged to the
 * presenter's error dispatcher.
 */
package com.jalmevex.mobile.ui.buyload.networks

import unnamed.NetworksPresenter

class ExecuteProductCategoriesError (

        private val presenter: NetworksPresenter

) : Function1<Throwable, Unit> {

    override fun invoke(error: Throwable) {

        presenter.errorDispatcher.handleError(error)
    }
}
