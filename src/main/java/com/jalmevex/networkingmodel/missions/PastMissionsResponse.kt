/*
 * A paginated page of past missions; result defaults to an empty list.
 */
package com.jalmevex.networkingmodel.missions

import com.jalmevex.networkingmodel.base.BasePaginatedResponse

class PastMissionsResponse : BasePaginatedResponse() {
    val result: List<MissionItem> = emptyList()
}
