/*
 * An insurance plan with its provider, category, cover amount and period in months. It also
 * carries an optional logo, optional age limits, and optional one-time, monthly or yearly
 * payments.
 */
package unnamed

import com.jalmevex.mobile.domain.insurance.InsuranceCategory
import com.jalmevex.mobile.domain.insurance.InsuranceProviders

data class InsuranceModel(
    val id: Long,
    val logo: Int?,
    val providerName: String,
    val title: String,
    val amount: Double,
    val coveragePeriodInMonths: Int,
    val maxEligibleAge: Int?,
    val minEligibleAge: Int?,
    val oneTimePayment: Double?,
    val monthlyPayment: Double?,
    val yearlyPayment: Double?,
    val category: InsuranceCategory,
    val provider: InsuranceProviders
)
