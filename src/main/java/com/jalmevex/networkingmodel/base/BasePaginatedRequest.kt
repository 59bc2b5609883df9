package com.jalmevex.networkingmodel.base

/**
 * Open base for paged requests; page size and start criteria stay null until set.
 */
open class BasePaginatedRequest {
    var pageSize: Int? = null
    var startCriteria: Long? = null

}
