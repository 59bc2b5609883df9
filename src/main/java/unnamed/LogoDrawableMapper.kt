/*
 * Maps provider info to a network logo drawable id, or to null when the provider name is not one
 * it knows.
 */
package unnamed

import com.jalmevex.mobile.R

class LogoDrawableMapper(val owner: TransactionDetailsCallable) {
    fun map(o: Any?): Any? {
        val providerInfo = o as ProviderInfo2
        val name = providerInfo.name
        val brand = providerInfo.brand
        // Names compare case-insensitively. Name "SMART" with brand "TnT" gives logo_tnt, while
        // any other or null brand gives logo_smart, and an unmatched or null name gives null.
        val dataNetworkProvider = if (name == null) {
            null
        } else if (
            name.lowercase() == "smart"
        )
            if (brand == null || brand.lowercase() != "tnt")
                R.drawable.logo_smart
            else R.drawable.logo_tnt
        else if (
            name.lowercase() == "sun"
        )
            R.drawable.logo_sun
        else if (name.lowercase() == "globe")
            R.drawable.logo_globe
        else null
        return dataNetworkProvider
    }

}
