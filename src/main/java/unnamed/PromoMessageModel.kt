/*
 * Holds a promo message's url, a Double order value and an optional deep link.
 */
package unnamed

data class PromoMessageModel(
    val url: String,
    val order: Double,
    val deepLink: String?
)
