/*
 * Joins telemedicine history entries with the known plans by product id to build history display
 * models. Any entry whose product id matches no plan is dropped. Amounts are formatted as
 * currency, dates go through formatIsoDateDefault, and the plan's provider picks the detail type.
 */
package unnamed

import com.jalmevex.mobile.domain.telemedicine.TelemedicineDetailType
import com.jalmevex.networkingmodel.telemedicine.PaymentIntervalType
import com.jalmevex.networkingmodel.telemedicine.TelemedicineHistoryResponse
import io.reactivex.functions.BiFunction

class TelemedicineHistoryMapper(
    val currencyFormatter: CurrencyFormatter
) : BiFunction<List<TelemedicinePlanModel>, TelemedicineHistoryResponse, List<TelemedicineHistoryItemModel>> {
    override fun apply(
        telemedicinePlanModel: List<TelemedicinePlanModel>,
        telemedicineResponse: TelemedicineHistoryResponse
    ): List<TelemedicineHistoryItemModel> =
        telemedicineResponse.result.mapNotNull { item ->
            val telemedicine = telemedicinePlanModel.firstOrNull { it.id == item.telemedicineProductId }
                ?: return@mapNotNull null
            // Only the exact provider string RURALNET selects that detail type; any other provider
            // gets IDOC. Missing dates become empty strings, and a missing payment interval
            // becomes ONE_TIME.
            TelemedicineHistoryItemModel(
                amount = currencyFormatter.formatCurrency(item.amount),
                referenceNumber = item.referenceNo,
                name = item.telemedicineProductName,
                provider = telemedicine.provider,
                logo = telemedicine.logo,
                detailType = when (telemedicine.provider) {
                    "RURALNET" -> TelemedicineDetailType.RURALNET
                    else -> TelemedicineDetailType.IDOC
                },
                nextPayment = item.nextPaymentDate?.formatIsoDateDefault() ?: "",
                expirationDate = item.expirationDate?.formatIsoDateDefault() ?: "",
                id = item.id,
                status = item.status,
                policyNumber = item.policyNumber,
                paymentIntervalType = item.paymentInterval ?: PaymentIntervalType.ONE_TIME,
                cancellable = item.cancellable
            )
        }
}
