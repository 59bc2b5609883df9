/*
 * Turns a list of bill category codes into display items, each with a label, an icon resource and
 * the raw code kept as categoryModelName. As an RxJava Function it can be used in map() on a
 * stream of category lists. Codes the mapper doesn't know still produce an item, using the raw
 * text as the label and a generic icon.
 */
package unnamed

import android.content.Context
import com.jalmevex.mobile.R
import io.reactivex.functions.Function

class BillCategoryMapper(
    private val appContext: Context
) : Function<List<String>, List<BillCategoryItem>> {

    /**
     * Builds one item per input string, in the same order; duplicates produce duplicate items, and
     * an empty list yields an empty list.
     */
    override fun apply(input: List<String>): List<BillCategoryItem> {
        return input.map {
            // Both lookups use exact, case-sensitive matches on the same code, so a code like
            // "Water" misses every branch: its label becomes the raw text "Water" and its icon
            // falls back to ic_bills_other.
            BillCategoryItem(
                category = when (it) {
                    "ONLINE SHOPPING" -> {
                        // Labels are resolved through appContext when apply runs, so they reflect
                        // that context's resources at mapping time, not when the mapper was built.
                        appContext.getString(R.string.bill_category_online_shopping)
                    }
                    "SSS CONTRIBUTION" -> {
                        appContext.getString(R.string.bill_category_sss)
                    }
                    "INTERNET" -> {
                        appContext.getString(R.string.bill_category_internet)
                    }
                    "GOVERNMENT" -> {
                        appContext.getString(R.string.bill_category_government)
                    }
                    "REAL ESTATE" -> {
                        appContext.getString(R.string.bill_category_real_estate)
                    }
                    "AIRLINES" -> {
                        appContext.getString(R.string.bill_category_airlines)
                    }
                    "WATER" -> {
                        appContext.getString(R.string.bill_category_water)
                    }
                    "CABLE" -> {
                        appContext.getString(R.string.bill_category_cable)
                    }
                    "UTILITIES" -> {
                        appContext.getString(R.string.bill_category_utilities)
                    }
                    "TELECOM" -> {
                        appContext.getString(R.string.bill_category_telecom)
                    }
                    "ELECTRICITY" -> {
                        appContext.getString(R.string.bill_category_electricity)
                    }
                    "INSURANCE" -> {
                        appContext.getString(R.string.bill_category_insurance)
                    }
                    "OTHERS" -> {
                        // OTHERS gets its own label here but has no icon branch below; it reaches
                        // the icon fallback, ic_bills_other, just like any unknown code.
                        appContext.getString(R.string.bill_category_others)
                    }
                    else -> it
                },
                icon = when (it) {
                    "INTERNET" -> {
                        R.drawable.ic_bills_internet
                    }
                    "GOVERNMENT" -> {
                        R.drawable.ic_bills_government
                    }
                    "REAL ESTATE" -> {
                        R.drawable.ic_bills_realestate
                    }
                    "AIRLINES" -> {
                        R.drawable.ic_bills_airline
                    }
                    "WATER" -> {
                        R.drawable.ic_bills_water
                    }
                    "CABLE" -> {
                        R.drawable.ic_bills_cable
                    }
                    "UTILITIES" -> {
                        R.drawable.ic_bills_utilities
                    }
                    "TELECOM" -> {
                        R.drawable.ic_bills_telco
                    }
                    "ELECTRICITY" -> {
                        R.drawable.ic_bills_electricity
                    }
                    "INSURANCE" -> {
                        R.drawable.ic_bills_insurance
                    }
                    "ONLINE SHOPPING" -> {
                        // These branches are ordered differently from the label block, which has
                        // no effect because each code matches at most one branch.
                        R.drawable.ic_bills_onlineshop
                    }
                    "SSS CONTRIBUTION" -> {
                        R.drawable.ic_bills_sss_contribution
                    }
                    else -> R.drawable.ic_bills_other
                },
                categoryModelName = it
            )
        }
    }
}
