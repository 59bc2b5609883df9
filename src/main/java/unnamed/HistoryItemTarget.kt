/*
 * Holds a product number, name and optional product name together.
 */
package unnamed

data class HistoryItemTarget(
    val productNumber: String,
    val name: String,
    val productName: String?
)
