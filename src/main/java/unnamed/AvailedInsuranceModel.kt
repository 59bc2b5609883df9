/*
 * Carries one availed insurance policy as a plain data holder: its ids, title, provider, premium
 * amount, coverage months, optional age bounds and certificate, payment schedule, cancellability
 * and status.
 */
package unnamed

import com.jalmevex.mobile.domain.insurance.InsurancePaymentType
import com.jalmevex.mobile.domain.insurance.InsuranceProviders
import com.jalmevex.networkingmodel.insurance.InsuranceStatus

/**
 * Equality, hashing and copy come from the data class and cover all eighteen fields.
 */
data class AvailedInsuranceModel(
    val id: Long,
    val insuranceProductId: Long,
    val title: String,
    val logo: Int?,
    val providerName: String,
    val amount: Double,
    val coveragePeriodInMonths: Int,
    val maxEligibleAge: Int?,
    val minEligibleAge: Int?,
    val certificateOfCoverage: String?,
    val referenceNo: String,
    val onBehalfOf: Boolean,
    val nextPaymentDate: String?,
    val amountPayment: String?,
    val paymentInterval: InsurancePaymentType,
    val cancellable: Boolean,
    val status: InsuranceStatus,
    val provider: InsuranceProviders
)
