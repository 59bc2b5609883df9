/*
 * Converts network telemedicine products into plan models one for one, keeping list order. Each
 * product's payment options are copied the same way into PaymentOptionLocal values. Four derived
 * fields depend on product.provider: a display name, a logo drawable, a Boolean flag and a
 * TelemedicineDetailType.
 */
package unnamed

import com.jalmevex.mobile.R
import com.jalmevex.mobile.domain.telemedicine.TelemedicineDetailType
import com.jalmevex.networkingmodel.telemedicine.TelemedicineProduct

class TelemedicineProductMapper : Mapper<List<TelemedicineProduct>, List<TelemedicinePlanModel>> {
    /**
     * Each when over provider is evaluated separately, and only the exact strings "IDOC" and
     * "RURALNET" match. Any other value, such as "idoc", gets the IDOC results: display name
     * "iDoc", the default logo id, true and TelemedicineDetailType.IDOC. Only "RURALNET" gets
     * false, and it keeps its own text as the display name.
     */
    override fun map(products: List<TelemedicineProduct>): List<TelemedicinePlanModel> = products.map { product ->
        TelemedicinePlanModel(
            product.amount,
            product.paymentOptions.map { paymentOption ->
                PaymentOptionLocal(
                    paymentOption.amount,
                    paymentOption.familyAddOnAmount,
                    paymentOption.paymentInterval
                )
            },
            product.htmlDescriptionUrl,
            product.id,
            product.name,
            product.shortDescription,
            when (product.provider) {
                "IDOC" -> "iDoc"
                "RURALNET" -> "RURALNET"
                else -> "iDoc"
            },
            product.description,
            product.termsAndConditionsUrl,
            when (product.provider) {
                // drawable resource id of the default provider logo
                "IDOC" -> 2131232338
                "RURALNET" -> R.drawable.logo_pnthealth
                else -> 2131232338
            },
            when (product.provider) {
                "IDOC" -> true
                "RURALNET" -> false
                else -> true
            },
            when (product.provider) {
                "IDOC" -> TelemedicineDetailType.IDOC
                "RURALNET" -> TelemedicineDetailType.RURALNET
                else -> TelemedicineDetailType.IDOC
            }
        )
    }

}
