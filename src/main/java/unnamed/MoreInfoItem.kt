/*
 * Pairs a title string resource id with an optional message that defaults to null.
 */
package unnamed

data class MoreInfoItem(
    val titleStringRes: Int,
    val messageString: String? = null
)
