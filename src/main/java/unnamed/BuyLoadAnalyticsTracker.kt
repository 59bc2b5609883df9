/*
 * Marker interface adding nothing beyond what ActivityActionHandler declares.
 */
package unnamed

interface BuyLoadAnalyticsTracker : ActivityActionHandler {
}
