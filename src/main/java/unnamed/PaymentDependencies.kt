/*
 * Groups the payments API and the carrier plan mapper so they travel together.
 */
package unnamed

class PaymentDependencies(
    val paymentService: PaymentsApi,
    val networkMapper: CarrierPlanMapper
)
