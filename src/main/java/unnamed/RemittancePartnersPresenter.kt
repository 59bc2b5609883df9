/*
 * Holds the remittance-partner presenter, the MTCN entry screen's view contract, and a use case
 * that fetches five receiver-information dictionaries together. The presenter's onComplete reloads
 * partners through the use case's service and mapper. It attaches PresenterActionConsumer on
 * subscribe and HideProgressConsumer when the request ends, and sends failures to an
 * ErrorDispatcher. onResult stores the chosen partner on the view's router.
 */
package unnamed

import com.jalmevex.mobile.errors.ErrorDispatcher
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy

class RemittancePartnersPresenter(val view: RemittancePartnersView, private val rxSchedulers: RxSchedulers, private val getRemittancePartnersUseCase: GetRemittancePartnersUseCase) : RemittancePartnersPresenterContract {

    private val disposables: CompositeDisposable = CompositeDisposable()
    private val errorDispatcher: ErrorDispatcher = ErrorDispatcher(view)

    override fun onResult(remittancePartnerModel: RemittancePartnerModel) {
        view.getRouter().remittancePartnerModel = remittancePartnerModel
        view.showEmptyState()
    }

    /**
     * onRetry runs before the reload is subscribed. subscribeBy takes onError first, so errors go
     * to dispatchError and the mapped partners go to showTransactions. The subscription is kept in
     * disposables.
     */
    override fun onComplete() {
        view.onRetry()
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

/**
 * The receiver-information dictionaries of a remittance partner's variant, under the keys
 * OCCUPATION, JOB_POSITION, PURPOSE, RELATIONSHIP and COUNTRY (GET
 * /api/common/dictionaries/dynamic/{code}/{variant}).
 */
class GetDynamicDictionariesForPerahubUseCase(private val dictionaryService: DictionaryService) {

    /**
     * All five requests must succeed, or the zipped Single fails. ProfileOptionsCombiner receives
     * the five lists in the order they are listed here.
     */
    fun getProfileOptions(variant: String): Single<Map<String, List<DictionaryModel>>> = Single.zip(
        entries("OCCUPATION", variant), entries("JOB_POSITION", variant), entries("PURPOSE", variant),
        entries("RELATIONSHIP", variant), entries("COUNTRY", variant),
        ProfileOptionsCombiner<List<DictionaryModel>, List<DictionaryModel>, List<DictionaryModel>, List<DictionaryModel>, List<DictionaryModel>, Map<String, List<DictionaryModel>>>()
    )

    /**
     * Each response entry becomes a DictionaryModel built from its code, id, value and attributes.
     */
    private fun entries(code: String, variant: String) = dictionaryService.getDictionaryByCodeAndVariant(code, variant)
        .map { response -> response.entries.map { DictionaryModel(it.code, it.id, it.value, it.attributes) } }
}
