package unnamed

import com.jalmevex.mobile.domain.payments.PaymentModel
import com.jalmevex.networkingmodel.payments.CreateFavouritePaymentRequest
import com.jalmevex.networkingmodel.payments.FavouriteBillerRequest

/** Reads one bill payment product with its dynamic fields (GET .../payments/products/{id}). */
class GetBillPaymentProductUseCase(private val paymentsApi: PaymentsApi) {
    operator fun invoke(id: Long) = paymentsApi.getPaymentProduct(id)
}

/** Saves a favourite biller's new values (PUT .../payments/favourites/{id}). */
class UpdateFavouriteBillerUseCase(private val paymentsApi: PaymentsApi) {
    operator fun invoke(id: Long, request: FavouriteBillerRequest) = paymentsApi.updateFavouriteBiller(id, request)
}

/** Saves a paid bill as a favourite under [name], with the payment's field values and amount (POST .../payments/favourites). */
class AddFavouriteBillerTransactionCase(private val paymentsApi: PaymentsApi) {
    operator fun invoke(payment: PaymentModel, name: String) = paymentsApi.addFavouriteBiller(
        CreateFavouritePaymentRequest(payment.dynamicFieldValues.mapKeys { it.key.code }, payment.paymentProductId, payment.amount, name)
    )
}
