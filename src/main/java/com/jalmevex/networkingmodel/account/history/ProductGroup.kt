package com.jalmevex.networkingmodel.account.history

/**
 * The kind of product an operation was booked on.
 */
enum class ProductGroup {
    ACCOUNT,
    LOAN
}
