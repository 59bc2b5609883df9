/*
 * Drives an add-member form. refresh fetches the relationship-type dictionary over Rx and passes
 * the mapped list to the view. The setter callbacks store first, middle and last names and the
 * chosen relation in public fields, which cancel then hands to the validation rules, and clear
 * drops any pending fetch.
 */
package unnamed

import com.jalmevex.mobile.ui.telemedicine.familymembers.addmember.AddMemberValidationRules
import com.jalmevex.mobile.errors.ErrorDispatcher
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

class AddMemberPresenter(val view: AddMemberView,
                         private val rxSchedulers: RxSchedulers,
                         private val getRelationshipTypeUseCase: DictionaryUseCases) : ActionView {

    /**
     * Holds the dictionary fetch. clear() empties it but, unlike dispose(), leaves it usable for a
     * later refresh.
     */
    private val compositeDisposable = CompositeDisposable()
    val errorDispatcher = ErrorDispatcher(view)
    var selectedRelation: DictionaryModel? = null
    /**
     * Names start as empty strings rather than null until their setters run.
     */
    var firstName = ""
    var middleName = ""
    var lastName = ""

    override fun refresh() {
        compositeDisposable += getRelationshipTypeUseCase.dictionaryService
                .getDynamicDictionary("RURALNET_RELATIONSHIP_TYPE")
                .map(DictionaryListMapper(getRelationshipTypeUseCase))
                .transfer(rxSchedulers)
                .doOnSubscribe(TransferSuccessConsumer(this))
                .doFinally {
                    // doFinally runs after success, error or disposal, so the progress indicator
                    // is hidden in every outcome.
                    view.hideProgress()
                }
                .subscribeBy(onSuccess = { relationships ->
                    view.showHistory(
                        relationships
                    )
                }, onError = { throwable ->
                    errorDispatcher.dispatchError(throwable)
                })

        view.showError()
    }

    override fun clear() {
        compositeDisposable.clear()
    }

    override fun setTitle(firstName: String) {
        this.firstName = firstName
        view.clearFields()
    }

    override fun setSubtitle(lastName: String) {
        this.lastName = lastName
        view.refreshList()
    }

    override fun setHint(middleName: String) {
        this.middleName = middleName
    }

    override fun showItem(relation: DictionaryModel?) {
        // A null relation is accepted and stored, replacing any earlier choice.
        selectedRelation = relation
        view.showConfirm()
    }

    override fun cancel() {
        // Hands this presenter, with whatever names and relation were last stored, to the
        // validation rules.
        validate(AddMemberValidationRules(this))
    }

    override fun submit() {
        view.showSuccess()
    }
}
