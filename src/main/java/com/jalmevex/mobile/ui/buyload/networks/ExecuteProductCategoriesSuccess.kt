/*
 * Success callback for loading product categories that hands the received list straight to the
 * presenter's view.
 */
package com.jalmevex.mobile.ui.buyload.networks

import unnamed.NetworksPresenter

class ExecuteProductCategoriesSuccess (

        private val presenter: NetworksPresenter

) : Function1<List<Any?>, Unit> {

    override fun invoke(networks: List<Any?>) {

        presenter.view.showAccounts(networks)
    }
}
