/*
 * Turns a flat list of plan categories into one network entry per carrier. Names are read as
 * "/"-separated parts, the first being the plan kind and the last the carrier. Plans are grouped
 * by the upper-cased carrier part, and each group gets a display name, a regular and a promo plan,
 * and a logo.
 */
package unnamed

import android.content.Context
import com.jalmevex.mobile.R
import com.jalmevex.networkingmodel.payments.CategoryDetailsResponse
import io.reactivex.functions.Function
import java.util.Locale

class CarrierPlanMapper(private val context: Context) :
    Function<List<CategoryDetailsResponse>, List<NetworkModel>> {

    override fun apply(response: List<CategoryDetailsResponse>): List<NetworkModel> {
        // group plan names by carrier, the last "/" part of the upper-cased name
        val groupedPlans = response.map { it.name }.groupBy { it.uppercase(Locale.US).split("/").last() }
        // Carriers with no string resource keep the upper-cased group key as their name, and those
        // with no drawable get a null logo.
        return groupedPlans.map { (category, plans) ->
            val network = when (category) {
                "SMARTBRO"             -> context.getString(R.string.buy_load_carrier_smart_bro)
                "CHERRYMOBILE"         -> context.getString(R.string.buy_load_carrier_cherry_mobile)
                "GLOBEHOMEPREPAIDWIFI" -> context.getString(R.string.buy_load_carrier_globe_at_home)
                "DITO"                 -> context.getString(R.string.buy_load_carrier_dito_telecom)
                else                   -> category
            }
            NetworkModel(
                name = network,
                productGroup = ProductGroup(
                    regular = if (plans.map { it.split("/").first() }.contains("REGULAR")) {
                        // Example: "REGULAR/SMART" and "PROMOS/SMART" give regular "REGULAR/SMART"
                        // and promos "PROMOS/SMART"; a lone "PROMOS/DITO" gives a built regular of
                        // "REGULAR/DITO". A group with neither kind makes first throw
                        // NoSuchElementException, and promos is null whenever no name contains
                        // PROMOS.
                        plans.first { it.contains("REGULAR") }
                    } else {
                        "REGULAR/${plans.first { it.contains("PROMOS") }.split("/")[1]}"
                    },
                    promos = plans.find { it.contains("PROMOS") }
                ),
                logo = when (category) {
                    "SMART"                -> R.drawable.logo_smart
                    "SMARTBRO"             -> R.drawable.logo_smart_bro
                    "GLOBE"                -> R.drawable.logo_globe_new
                    "TM"                   -> R.drawable.logo_tm
                    "SUN"                  -> R.drawable.logo_sun
                    "TNT"                  -> R.drawable.logo_tnt
                    "CHERRYMOBILE"         -> R.drawable.logo_cherry_prepaid
                    "GLOBEHOMEPREPAIDWIFI" -> R.drawable.logo_globe_at_home
                    "DITO"                 -> R.drawable.logo_dito
                    else                   -> null
                }
            )
        }
    }
}
