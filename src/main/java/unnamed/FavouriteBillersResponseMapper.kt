package unnamed

import com.jalmevex.mobile.domain.bills.FavouriteBillerModel
import com.jalmevex.networkingmodel.payments.FavouriteBillersResponse
import io.reactivex.functions.Function

/**
 * The favourite billers as the screens show them: the biller, the saved field values and amount,
 * and the primary field value as the detail line.
 */
object FavouriteBillersResponseMapper : Function<FavouriteBillersResponse, List<FavouriteBillerModel>> {
    override fun apply(response: FavouriteBillersResponse): List<FavouriteBillerModel> =
        response.result.map {
            FavouriteBillerModel(
                it.id,
                it.paymentProduct.id,
                it.paymentProduct.name,
                it.paymentProduct.code,
                it.name,
                it.primaryFieldValue.orEmpty(),
                it.dynamicFields,
                it.amount,
                it.paymentProduct.logoUrl
            )
        }
}
