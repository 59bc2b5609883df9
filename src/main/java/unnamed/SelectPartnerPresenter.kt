package unnamed

import com.jalmevex.mobile.ui.depositwithdraw.OperationType
import com.jalmevex.mobile.ui.depositwithdraw.atmcardlesswithdrawal.CardlessWithdrawalUsage
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Singles
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import org.koin.core.KoinComponent
import org.koin.core.get
import org.koin.core.parameter.parametersOf

class SelectPartnerPresenter(
    private val view: CardlessWithdrawalView,
    private val rxSchedulers: RxSchedulers,
    private val getPartnerMerchantsUseCase: PartnerMerchantsUseCase,
    private val checkPendingWithdrawalsUseCase: PendingWithdrawalsUseCase
) : SelectPartnerPresenterContract,
    KoinComponent {

    private val disposables = CompositeDisposable()

    override fun onLoadError() {
        view.openCardlessWithdrawal(CardlessWithdrawalUsage.REFERENCE_NUMBER)
    }

    override fun onLoadComplete() {
        // Clearing drops the merchant subscription, so a late result no longer reaches the view.
        disposables.clear()
    }

    override fun onError() {
        view.hideFailure()
    }

    override fun onEmpty() {
        view.openCardlessWithdrawal(CardlessWithdrawalUsage.QR)
    }

    override fun fetchMerchants(operationType: OperationType) {
        view.showFailure()

        if (operationType == OperationType.WITHDRAW) {
            view.showResult()
        }

        // The operation type is written into the shared extras before loading, so later steps can
        // read it.
        val extras = view.selectedOption.extras
        extras["EXTRA_OPERATION_TYPE"] = operationType

        // zip emits only when both sources succeed; if either fails, onError runs and no merchants
        // are shown.
        Singles.zip(
            getPartnerMerchantsUseCase.partnerMerchants.map(ListIdentityMapper)
                .map(get<Mapper> { parametersOf(operationType) }),
            checkPendingWithdrawalsUseCase.hasPendingWithdrawal
        )
            .applyIoSchedulers(rxSchedulers)
            .doOnSuccess(MerchantsLoadingConsumer(this))
            .doFinally(HideProgressAction(this))
            .subscribeBy(
                onSuccess = { (key, pendingWithdrawal) ->
                    view.showAvailableMerchants(key, pendingWithdrawal)
                },
                onError = { t ->
                    onError()
                }
            ).addTo(disposables)
    }

    /**
     * The chosen merchant is stored in extras; a deposit and a withdrawal lead to different view
     * states.
     */
    override fun onSelectAccount(model: MerchantTileModel) {
        val extras = view.selectedOption.extras
        extras["EXTRA_MERCHANT"] = model

        if (view.selectedOption.getOperationType() == OperationType.DEPOSIT) {
            view.showRetryState()
        } else {
            view.showEmptyState()
        }
    }

    override fun onBackClicked() {
        view.close()
    }
}
