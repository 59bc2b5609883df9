/*
 * Wraps a view holder and its MissionModel as a callable that passes the model to the adapter's
 * onItemClicked when one is set.
 */
package com.jalmevex.mobile.ui.dashboard.missions

import unnamed.MissionModel
import unnamed.MissionsAdapter

internal class MissionViewHolderLambda(
    private val holder: MissionsAdapter.ViewHolder,
    private val model: MissionModel,
) : () -> Unit {

    override fun invoke() {
        holder.adapter.onItemClicked?.invoke(model)
    }
}
