/*
 * For a chosen buy-load product, turns the account into one Single that combines the mobile-number
 * breakdown lookup with the fee calculation and pairs their results. The account supplies only its
 * id to the fee request.
 */
package unnamed

import com.jalmevex.mobile.domain.payments.PaymentProductModel
import com.jalmevex.mobile.ui.buyload.products.BuyLoadProductsPresenter
import com.jalmevex.networkingmodel.customer.payments.CalculateFeesResponse
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function

class ProductClickedZipMapper(
    private val presenter: BuyLoadProductsPresenter,
    private val model: PaymentProductModel,
) : Function<AccountModel, Single<Pair<ProviderInfo2, CalculateFeesResponse>>> {
    override fun apply(it: AccountModel): Single<Pair<ProviderInfo2, CalculateFeesResponse>> {
        // The carrier is looked up from the mobile number in the view state.
        val getMobileBreakdown = presenter.getMobileBreakdownUseCase.getMobileBreakdown(
            presenter.view.getPresenterState().mobileNumber
        )
        // The view state's mobile number is also sent as the mobileNo extra field of the fee
        // request.
        val calculateFees = presenter.calculateFeesUseCase.calculateFees(
            model.amount,
            model.paymentGroup,
            it.id,
            model.code,
            mapOf("mobileNo" to presenter.view.getPresenterState().mobileNumber)
        )
        // zip emits only after both Singles succeed; if either fails, no pair is built and that
        // error goes downstream.
        return Single.zip(
            getMobileBreakdown,
            calculateFees,
            BiFunction<ProviderInfo2, CalculateFeesResponse, Pair<ProviderInfo2, CalculateFeesResponse>> { mapper1, mapper2 -> Pair(mapper1, mapper2) }
        )
    }
}
