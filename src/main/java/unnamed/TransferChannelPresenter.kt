package unnamed

import com.jalmevex.mobile.errors.ErrorDispatcher
import com.jalmevex.mobile.ui.transfer.channel.`TransferChannelPresenter$getTransferOverview$4`
import com.jalmevex.mobile.ui.transfer.channel.`TransferChannelPresenter$getTransferOverview$5`
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

class TransferChannelPresenter(
    private val view: CategoryListView2,
    private val accountRepository: AccountRepository,
    private val rxSchedulers: RxSchedulers,
    private val currencyFormatter: CurrencyFormatter
) : RenderView {

    /**
     * Holds every subscription that render makes, so they can all be dealt with in hideLoading.
     */
    private val disposables = CompositeDisposable()
    private val errorDispatcher = ErrorDispatcher(view)

    /**
     * Refresh on this screen navigates back and does not reload.
     */
    override fun onRefresh() {
        view.navigateBack()
    }

    /**
     * resetState runs before refreshState.
     */
    override fun reset() {
        view.resetState()
        view.refreshState()
    }

    /**
     * Each render adds another subscription to disposables, and earlier ones stay in the set until
     * hideLoading acts on it.
     */
    override fun render(state: TransferChannelModel) {
        // The adapter gets the new state before the account request starts, so it does not wait on
        // the network.
        view.getAdapter().transferChannel = state
        disposables += accountRepository
            .getDefaultAccount()
            .i(TransferOverviewMapper(this))
            .applySchedulers(rxSchedulers)
            .g(TransferOverviewConsumer(this))
            .e(HideProgressAction(this))
            .subscribeBy(
                `TransferChannelPresenter$getTransferOverview$5`(this),
                `TransferChannelPresenter$getTransferOverview$4`(this)
            )
    }

    override fun hideLoading() {
        disposables.d()
    }
}
