package com.jalmevex.networkingmodel.base

/**
 * Basic paginated response with a flag storing if any additional items are available
 */
open class BasePaginatedResponse {
    /**
     * Null means the flag was never set, which differs from false.
     */
    var hasMoreItems: Boolean? = null
}
