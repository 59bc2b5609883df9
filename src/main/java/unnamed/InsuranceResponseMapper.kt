/*
 * Converts an availed-insurance response into display models for one insurance category. Only
 * ACTIVE, CANCELLED and REFUNDED results are kept. Each kept result is matched to a product in
 * insuranceProducts by product id and category, and results with no match are dropped. A matched
 * result combines response fields, product fields, provider names localized through context, and
 * enums chosen by ordinal. The output keeps the response's order.
 */
package unnamed

import android.content.Context
import com.jalmevex.mobile.R
import com.jalmevex.mobile.domain.insurance.InsuranceCategory
import com.jalmevex.mobile.domain.insurance.InsurancePaymentType
import com.jalmevex.mobile.domain.insurance.InsuranceProviders
import com.jalmevex.networkingmodel.insurance.AvailedInsuranceResponse
import com.jalmevex.networkingmodel.insurance.InsuranceStatus

class InsuranceResponseMapper(
    private val insuranceCategory: InsuranceCategory,
    private val insuranceProducts: List<InsuranceModel>,
    private val context: Context
) : Mapper<AvailedInsuranceResponse, List<AvailedInsuranceModel>> {
    /**
     * Product lookup scans insuranceProducts once for each result and takes the first match, so
     * duplicate product ids within a category resolve to the earliest entry.
     */
    override fun map(items: AvailedInsuranceResponse): List<AvailedInsuranceModel> {
        val availedInsuranceResults = items.result
            .filter {
                it.status == InsuranceStatus.ACTIVE || it.status == InsuranceStatus.CANCELLED ||
                    it.status == InsuranceStatus.REFUNDED
            }
            .mapNotNull { item ->
                val insuranceProduct =
                    insuranceProducts.firstOrNull { it.id == item.insuranceProductId && it.category == insuranceCategory }

                // A result whose product id exists only under another category also gets null
                // here, and mapNotNull removes it, so the output can be shorter than items.result.
                if (insuranceProduct == null) {
                    null
                } else {
                    // certificateOfCoverage falls back to referenceNo when ecocNo is null. The provider
                    // attributes take precedence over nextPaymentDate and amount. For example,
                    // amount 150.0 with no PAYMENT_AMOUNT yields "150.0".
                    AvailedInsuranceModel(
                        id = item.id,
                        insuranceProductId = item.insuranceProductId,
                        title = insuranceProduct.title,
                        // provider ordinal 0 is the non-life provider, 1 the life provider
                        logo = when (item.provider.ordinal) {
                            // An ordinal other than 0 or 1 throws NoWhenBranchMatchedException,
                            // which fails the whole map call rather than skipping one item.
                            0 -> R.drawable.bg_inner_placeholder_insurance_home_page
                            1 -> R.drawable.bg_circle_blue
                            else -> throw NoWhenBranchMatchedException()
                        },
                        providerName = when (item.provider.ordinal) {
                            0 -> context.getString(R.string.insurance_non_life_name)
                            1 -> context.getString(R.string.insurance_life_name)
                            else -> throw NoWhenBranchMatchedException()
                        },
                        amount = item.amount,
                        coveragePeriodInMonths = insuranceProduct.coveragePeriodInMonths,
                        maxEligibleAge = insuranceProduct.maxEligibleAge,
                        minEligibleAge = insuranceProduct.minEligibleAge,
                        certificateOfCoverage = item.ecocNo ?: item.referenceNo,
                        referenceNo = item.referenceNo,
                        onBehalfOf = item.onBehalfOf,
                        nextPaymentDate = item.providerAttributes.NEXT_PAYMENT_DATE
                            ?: item.nextPaymentDate,
                        amountPayment = item.providerAttributes.PAYMENT_AMOUNT
                            ?: item.amount.toString(),
                        paymentInterval = when (item.paymentInterval.ordinal) {
                            // The mapping goes by position: ordinal 0 gives ONE_TIME, 1 gives
                            // MONTHLY and 2 gives YEARLY. Reordering the response enum changes the
                            // result, and a fourth value throws.
                            0 -> InsurancePaymentType.ONE_TIME
                            1 -> InsurancePaymentType.MONTHLY
                            2 -> InsurancePaymentType.YEARLY
                            else -> throw NoWhenBranchMatchedException()
                        },
                        cancellable = item.cancellable,
                        status = item.status,
                        provider = when (item.provider.ordinal) {
                            // These are the same ordinals as for logo and providerName, listed in
                            // reverse order. Ordinal 1 pairs with the life provider name and
                            // ordinal 0 with the non-life name.
                            1 -> InsuranceProviders.SUNLIFE
                            0 -> InsuranceProviders.MALAYAN
                            else -> throw NoWhenBranchMatchedException()
                        }
                    )
                }
            }
        // The list is empty when no result passes the status filter or matches a product.
        return availedInsuranceResults
    }
}
