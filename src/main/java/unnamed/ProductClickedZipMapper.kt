package unnamed

import com.jalmevex.mobile.ui.buyload.products.`BuyLoadProductsPresenter$productClicked$1$3`
import unnamed.Single
import unnamed.BiFunction
import io.reactivex.functions.Function

/**
 * Zips the mobile breakdown with the fee calculation into one Pair; both are subscribed together,
 * and an error from either fails the whole Single.
 */
class ProductClickedZipMapper<T, R>(
    private val presenterCallback: `BuyLoadProductsPresenter$productClicked$1$3`,
) : Function<AccountModel, Single<*>> {
    override fun apply(it: AccountModel): Single<*> {
        // The network must be set in the view state; !! throws NullPointerException when it is
        // null.
        val getMobileBreakdown = presenterCallback.`this$0`.`this$0`.getMobileBreakdownUseCase.getMobileBreakdown(
            presenterCallback.`this$0`.`this$0`.view.getState().network!!
        )
        val calculateFees = presenterCallback.`this$0`.`this$0`.calculateFeesUseCase.calculateFees(
            presenterCallback.`this$0`.`$model`.amount,
            presenterCallback.`this$0`.`$model`.paymentGroup,
            it.id,
            presenterCallback.`this$0`.`$model`.code,
            mapOf("mobileNo" to presenterCallback.`this$0`.`this$0`.view.getState().mobileNo)
        )
        return Single.zip(
            getMobileBreakdown,
            calculateFees,
            BiFunction { mapper1, mapper2 -> Pair(mapper1, mapper2) }
        )
    }
}
