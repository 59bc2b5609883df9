/*
 * Converts a payment product response into a PaymentProductModel. It passes the fields
 * positionally and adds a formatted copy of minAmount. Each dynamic field and its options are
 * rebuilt as domain models, and the field type is converted through DynamicFieldType.from.
 */
package unnamed

import com.jalmevex.mobile.domain.payments.DynamicFieldType
import com.jalmevex.mobile.domain.payments.PaymentProductModel
import com.jalmevex.networkingmodel.payments.PaymentProductResponse
import io.reactivex.functions.Function

class PaymentProductMapper2(
    val currencyFormatter: CurrencyFormatter
) : Function<PaymentProductResponse, PaymentProductModel> {

    override fun apply(from: PaymentProductResponse): PaymentProductModel = from.run {
        // The arguments are positional, so their order must match the PaymentProductModel
        // constructor. minAmount appears twice: once raw and once as text from currencyFormatter.
        PaymentProductModel(
            id,
            name,
            description,
            minAmount,
            currencyFormatter.formatCurrency(minAmount),
            code,
            paymentGroup,
            logoUrl,
            totalCharges,
            dynamicFields?.map {
                // A null dynamicFields or a null options list stays null, while an empty list maps
                // to an empty list.
                DynamicFieldModel(
                    code = it.code,
                    name = it.name,
                    orderNo = it.orderNo,
                    required = it.required,
                    type = DynamicFieldType.from(it.type),
                    maxLength = it.maxLength,
                    options = it.options?.map { option ->
                        DynamicFieldOptionsModel(name = option.name, value = option.value)
                    }
                )
            }
        )
    }
}
