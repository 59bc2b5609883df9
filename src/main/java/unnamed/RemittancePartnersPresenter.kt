package unnamed

import com.jalmevex.mobile.errors.ErrorDispatcher
import io.reactivex.rxkotlin.subscribeBy

class RemittancePartnersPresenter(val view: TransactionListView2, private val rxSchedulers: RxSchedulers, private val getRemittancePartnersUseCase: AddonsRepository2) : ResultCallback4 {

    private val disposables: CompositeDisposable = CompositeDisposable()
    private val errorDispatcher: ErrorDispatcher = ErrorDispatcher(view)

    override fun onResult(remittancePartnerModel: RemittancePartnerModel) {
        // Stores the chosen partner on the router before the view changes state.
        view.getRouter().remittancePartnerModel = remittancePartnerModel
        view.showEmptyState()
    }

    override fun onComplete() {
        view.onRetry()
        // Progress shows on subscribe and hides in doFinally, so success, error or disposal all
        // clear it.
        this.disposables.add(getRemittancePartnersUseCase.addonsService.getRemittancePartners().map(getRemittancePartnersUseCase.remittancePartnerMapper).applySchedulers(rxSchedulers).doOnSubscribe(PresenterActionConsumer<Any>(this)).doFinally(HideProgressConsumer(this)).subscribeBy(errorDispatcher::dispatchError, view::showTransactions))
    }
}

/** The MTCN entry screen, as MtcnInputPresenter drives it. */
interface MtcnInputView : BaseView {
    fun showMtcnLengthError()
    fun showPartnerInstructions()
    fun getFormModel(): RemittanceFormModel
    fun showProgress()
    fun hideProgress()
    fun setInputTexts(label: Int, hint: Int)
    fun clearMtcnInput()
    fun navigateToReceiverInformation()
}
