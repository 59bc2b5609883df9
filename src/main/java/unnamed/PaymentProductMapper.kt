/*
 * RxJava function that maps payment product responses one-to-one into domain models, adding a
 * formatted minimum amount and converting the nested dynamic fields and their options.
 */
package unnamed

import com.jalmevex.mobile.domain.payments.DynamicFieldType
import com.jalmevex.mobile.domain.payments.PaymentProductModel
import com.jalmevex.networkingmodel.payments.PaymentProductResponse
import io.reactivex.functions.Function

class PaymentProductMapper(private val currencyFormatter: CurrencyFormatter): Function<List<PaymentProductResponse>, List<PaymentProductModel>> {
    override fun apply(response: List<PaymentProductResponse>): List<PaymentProductModel> {
        return response.map {
            // minAmount is passed twice, once raw and once formatted. Null dynamicFields or
            // options stay null instead of becoming empty lists, and each field's type string goes
            // through DynamicFieldType.from.
            PaymentProductModel(it.id, it.name, it.description, it.minAmount, currencyFormatter.formatCurrency(it.minAmount), it.code, it.paymentGroup, it.logoUrl, it.totalCharges, it.dynamicFields?.map {
                DynamicFieldModel(it.code, it.name, it.orderNo, it.required, DynamicFieldType.from(it.type), it.maxLength, it.options?.map {
                    DynamicFieldOptionsModel(it.name, it.value)
                })
            })
        }
    }
}
