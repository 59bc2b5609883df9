/*
 * Adds a list of availed insurance items to the paginated response base class.
 */
package com.jalmevex.networkingmodel.insurance

import com.jalmevex.networkingmodel.base.BasePaginatedResponse
import java.util.Collections

class AvailedInsuranceResponse : BasePaginatedResponse() {
    /**
     * Defaults to an immutable empty list when no items are assigned.
     */
    val result: List<AvailedInsuranceItem> = Collections.emptyList()
}
