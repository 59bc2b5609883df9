/*
 * Presenter for picking a partner merchant in a deposit or withdrawal flow, driving a
 * CardlessWithdrawalView through the contract callbacks. fetchMerchants zips the mapped merchant
 * list with a pending-withdrawal check on the IO schedulers and hands the result or the error to
 * separate handler classes. Both fetchMerchants and onSelectAccount write into the selected
 * option's mutable state map, under the operation-type and merchant keys.
 */
package unnamed

import com.jalmevex.mobile.ui.depositwithdraw.OperationType
import com.jalmevex.mobile.ui.depositwithdraw.atmcardlesswithdrawal.CardlessWithdrawalUsage
import com.jalmevex.mobile.ui.depositwithdraw.selectpartner.SelectPartnerPresenterFetchMerchants3
import com.jalmevex.mobile.ui.depositwithdraw.selectpartner.SelectPartnerPresenterFetchMerchants4
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Singles
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import org.koin.core.KoinComponent
import org.koin.core.get
import org.koin.core.parameter.parametersOf

class SelectPartnerPresenter(
    val view: CardlessWithdrawalView,
    private val getPartnerMerchantsUseCase: AccountsServiceHolder,
    private val checkPendingWithdrawalsUseCase: PendingWithdrawalChecker,
    private val rxSchedulers: RxSchedulers
) : SelectPartnerPresenterContract,
    KoinComponent {

    /**
     * Holds the fetch subscription, and onLoadComplete clears it, which disposes anything still
     * running.
     */
    private val disposables = CompositeDisposable()

    override fun onLoadError() {
        view.showUsage(CardlessWithdrawalUsage.REFERENCE_NUMBER)
    }

    override fun onLoadComplete() {
        disposables.clear()
    }

    override fun onError() {
        view.openPendingWithdrawals()
    }

    override fun onEmpty() {
        view.showUsage(CardlessWithdrawalUsage.QR)
    }

    override fun fetchMerchants(operationType: OperationType) {
        view.showRetry()

        // On a successful load each type gets exactly one of two calls: WITHDRAW gets showSuccess
        // here before the request starts, and any other type gets showProgress later in
        // doOnSuccess.
        if (operationType == OperationType.WITHDRAW) {
            view.showSuccess()
        }

        // The map is changed in place, so the operation type is stored on the selected option
        // itself.
        val extras = view.getSelectedOption().state
        extras["EXTRA_OPERATION_TYPE"] = operationType

        // Both sources run together, and the pair is emitted only when both succeed; an error from
        // either goes to onError, and doFinally calls showLoadingDialog after success, error or
        // disposal.
        Singles.zip(
            getPartnerMerchantsUseCase.accountsService.getMerchants()
                .map(get<MerchantsResponseMapper> { parametersOf(operationType) }),
            checkPendingWithdrawalsUseCase.hasPendingWithdrawal()
        )
            .applyIoSchedulers(rxSchedulers)
            // What the first commit's MerchantsLoadingConsumer stood for: only a withdrawal offers the cardless buttons.
            .doOnSuccess { if (operationType != OperationType.WITHDRAW) view.showProgress() }
            .doFinally { view.showLoadingDialog() }
            .subscribeBy(
                onSuccess = { SelectPartnerPresenterFetchMerchants3(this).map(it) },
                onError = { t -> SelectPartnerPresenterFetchMerchants4(this).map(t) }
            ).addTo(disposables)
    }

    override fun onSelectAccount(model: MerchantTileModel) {
        val extras = view.getSelectedOption().state
        extras["EXTRA_MERCHANT"] = model

        // The merchant is stored before branching. DEPOSIT leads to showConfirmation, and any
        // other type leads to showEmptyState.
        if (view.getSelectedOption().operationType == OperationType.DEPOSIT) {
            view.showConfirmation()
        } else {
            view.showEmptyState()
        }
    }

    /**
     * Only calls showFailure; a fetch still running is not disposed here.
     */
    override fun onBackClicked() {
        view.showFailure()
    }
}

/** The name the partner list's module builds this presenter by. */
typealias SelectPartnerPresenterImpl = SelectPartnerPresenter

/** The partner merchants offered for [operationType], as the merchant list's deferred source builds them. */
fun createMerchantsSource(operationType: com.jalmevex.mobile.ui.depositwithdraw.OperationType): io.reactivex.Single<List<MerchantTileModel>> =
    globalDependencyContainer().get<AccountsServiceHolder>().accountsService.getMerchants().map(MerchantsResponseMapper(operationType))
