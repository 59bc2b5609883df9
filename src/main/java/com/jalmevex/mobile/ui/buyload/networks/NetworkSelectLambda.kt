package com.jalmevex.mobile.ui.buyload.networks

import unnamed.NetworkModel
import unnamed.NetworksAdapter

/**
 * Click action that passes the bound network to the adapter's selection listener, if one is set.
 */
class NetworkSelectLambda(
    private val viewHolder: NetworksAdapter.ViewHolder,
    private val model: NetworkModel
) : () -> Unit {

    /**
     * The model is fixed at construction, so a click reports the network bound when this was
     * created.
     */
    override fun invoke() {
        viewHolder.networkListAdapter.onNetworkSelected?.invoke(model)
    }
}
