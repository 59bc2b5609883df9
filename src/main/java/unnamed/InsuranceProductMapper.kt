/*
 * Maps insurance product responses to InsuranceModel items and drops products that are not
 * enabled. Category, provider, logo and provider name are each picked by an enum ordinal of 0 or
 * 1. Any higher ordinal throws NoWhenBranchMatchedException, which aborts the whole list rather
 * than skipping one product.
 */
package unnamed

import android.content.Context
import com.jalmevex.mobile.R
import com.jalmevex.mobile.domain.insurance.InsuranceCategory
import com.jalmevex.mobile.domain.insurance.InsuranceProviders
import com.jalmevex.networkingmodel.insurance.InsuranceProductResponse
import io.reactivex.functions.Function

class InsuranceProductMapper(private val context: Context
) : Function<List<InsuranceProductResponse>, List<InsuranceModel>> {

    // Category and provider of the response are mapped by their declaration order
    override fun apply(products: List<InsuranceProductResponse>): List<InsuranceModel> =
        products.filter { it.enabled }.map {
            // amount takes the first non-null of premium, monthlyPayment and yearlyPayment, and is
            // 0.00 when all three are null. For example, a null premium with a monthlyPayment of
            // 150.0 gives 150.0.
            InsuranceModel(
                id = it.id,
                title = it.name,
                amount = it.premium ?: it.monthlyPayment ?: it.yearlyPayment ?: 0.00,
                coveragePeriodInMonths = it.coveragePeriodInMonths,
                maxEligibleAge = it.maxEligibleAge,
                minEligibleAge = it.minEligibleAge,
                oneTimePayment = it.oneTimePayment,
                monthlyPayment = it.monthlyPayment,
                yearlyPayment = it.yearlyPayment,
                category = when(it.category.ordinal) {
                    0 ->  InsuranceCategory.LIFE
                    1 ->  InsuranceCategory.NON_LIFE
                    else -> throw NoWhenBranchMatchedException()
                },
                provider = when(it.provider.ordinal) {
                    0 ->  InsuranceProviders.MALAYAN
                    1 ->  InsuranceProviders.SUNLIFE
                    else -> throw NoWhenBranchMatchedException()
                },
                logo = when(it.provider.ordinal){
                    0 -> R.drawable.bg_malayan_life
                    1 -> R.drawable.bg_sunlife
                    else -> throw NoWhenBranchMatchedException()
                },
                providerName = when(it.provider.ordinal){
                    // Provider ordinal 0 takes the non-life name string and ordinal 1 takes the
                    // life name string.
                    0 ->  context.getString(R.string.insurance_non_life_name)
                    1 ->  context.getString(R.string.insurance_life_name)
                    else -> throw NoWhenBranchMatchedException()
                }
            )
        }

}
