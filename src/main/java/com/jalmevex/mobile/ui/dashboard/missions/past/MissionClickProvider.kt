/*
 * A zero-argument function that hands its model to the adapter's current click listener, if one is
 * set.
 */
package com.jalmevex.mobile.ui.dashboard.missions.past

import unnamed.MissionModel
import unnamed.PastMissionsAdapter

class MissionClickProvider(
  private val adapter: PastMissionsAdapter,
  private val model: MissionModel
) : () -> Unit {
  override fun invoke() {
    adapter.missionClickListener?.invoke(model)
  }
}
