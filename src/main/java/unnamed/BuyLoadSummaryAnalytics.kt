package unnamed

/**
 * Screen tracking of the buy-load receipt.
 */
interface BuyLoadSummaryAnalytics : ActivityActionHandler
