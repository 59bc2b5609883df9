/*
 * Builds telemedicine payment requests and sends them through the add-ons API, with the plan's
 * detail type choosing the endpoint. Purchases on behalf of someone else take a prebuilt request
 * that is forwarded unchanged.
 */
package unnamed

import com.jalmevex.mobile.domain.telemedicine.TelemedicineDetailType
import com.jalmevex.networkingmodel.telemedicine.FamilyMember
import com.jalmevex.networkingmodel.telemedicine.PaymentInterval
import com.jalmevex.networkingmodel.telemedicine.TelemedicineOnBehalfOfRequest
import com.jalmevex.networkingmodel.telemedicine.TelemedicinePaymentRequest
import com.jalmevex.networkingmodel.telemedicine.TelemedicinePaymentResponse
import io.reactivex.Single

class TelemedicinePaymentInteractor(
    val addonsService: AddonsApi
) {

    /**
     * Interval, members and civil status may be null and go into the request as given.
     */
    fun getTelemedicinePayment(
        customerId: Long,
        telemedicinePlan: TelemedicinePlanModel,
        interval: PaymentInterval? = null,
        members: List<FamilyMember>? = null,
        civilStatus: String? = null
    ): Single<TelemedicinePaymentResponse> {
        // The request pairs the customer id with the plan's id, followed by the optional fields in
        // parameter order.
        val paymentRequest = TelemedicinePaymentRequest(
            customerId,
            telemedicinePlan.id,
            interval,
            members,
            civilStatus
        )
        // IDOC plans go to payTelemedicine; any other detail type, including ones added later,
        // goes to the Ruralnet endpoint.
        return if (telemedicinePlan.detailType == TelemedicineDetailType.IDOC) {
            addonsService.payTelemedicine(paymentRequest)
        } else {
            addonsService.payTelemedicineRuralnet(paymentRequest)
        }
    }

    fun buyTelemedicineOnBehalfOf(plan: TelemedicineOnBehalfOfRequest) = addonsService.payTelemedicineOnBehalfOf(plan)
}
