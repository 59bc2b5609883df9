/*
 * Presents a chosen transfer channel. render stores it in the view's adapter, loads the default
 * account, builds a transfer overview from the adapter's fields and shows it. The load runs on
 * rxSchedulers, shows loading while it is pending, and sends failures to an ErrorDispatcher bound
 * to the same view. Subscriptions collect in one CompositeDisposable.
 */
package unnamed

import com.jalmevex.mobile.errors.ErrorDispatcher
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

class TransferChannelPresenter(
    private val view: TransferCategoryListView,
    private val accountRepository: AccountRepository,
    private val rxSchedulers: RxSchedulers,
    private val currencyFormatter: CurrencyFormatter
) : RenderView {

    private val disposables = CompositeDisposable()
    val errorDispatcher = ErrorDispatcher(view)

    override fun onRefresh() {
        view.navigateBack()
    }

    override fun showLoading() {
        view.resetState()
        view.refreshState()
    }

    override fun render(state: TransferChannelModel) {
        view.getAdapter().transferChannel = state
        disposables += accountRepository
            .getDefaultAccount()
            .map { account -> overview(account, state) }
            .applySchedulers(rxSchedulers)
            .doOnSubscribe { view.showLoading() }
            .doFinally { view.hideLoading() }
            .subscribeBy(
                onError = { errorDispatcher.handleError(it) },
                onSuccess = { view.showDetails(it) }
            )
    }

    /** The overview of the transfer that the flow holds, sent from the account through the chosen channel. */
    private fun overview(account: AccountModel, channel: TransferChannelModel) = view.getAdapter().run {
        // Writing the account id into the adapter is a side effect of the mapping step.
        productId = account.id
        // The !! throws if transferType or recipientName is null; since this runs inside map, the
        // error reaches onError.
        TransferOverviewModel(transferType!!, recipientName!!, accountNumber, currencyFormatter.formatCurrency(amount),
            currencyFormatter.formatCurrency(serviceFee), currencyFormatter.formatCurrency(totalAmount), transferChannelLogoUrl = channel.logoUrl)
    }

    override fun hideLoading() {
        // clear disposes any pending load but keeps the container usable, so a later render can
        // still add to it.
        disposables.clear()
    }
}

/** The transfer channel screen's start: the loading state ends and the channels are shown. */
fun TransferCategoryListView.resetState() = hideLoading()
fun TransferCategoryListView.refreshState() = showEmpty()
