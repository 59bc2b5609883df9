/*
 * Loads city-level geo locations when created and shows them in the view as a filter list, each
 * entry wrapping the location's id, name and the location itself. On pause it hides the filters
 * and checks that street, barangay and city in the view's filters are not blank. The three
 * overridden show methods write incoming values into those same filter fields, so they supply what
 * the pause check reads.
 */
package com.jalmevex.mobile.ui.depositwithdraw.atmcardlesswithdrawal.recipientdetails.address

import com.jalmevex.mobile.errors.ErrorDispatcher
import com.jalmevex.networkingmodel.dictionaries.GeoLocationLevel
import com.jalmevex.uicomponents.validation.StringNotBlank
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import unnamed.AddressDetailsRunnable
import unnamed.CriteriaFilter
import unnamed.GetGeoLocationUseCase
import unnamed.LoginFormView
import unnamed.RxSchedulers
import unnamed.SearchFiltersView
import unnamed.ShowProgressAction
import unnamed.addToDisposables
import unnamed.applySchedulers
import unnamed.validate

class WithdrawalRecipientAddressDetailsPresenter(
    val view: SearchFiltersView,
    private val getGeoLocationUseCase: GetGeoLocationUseCase,
    private val rxSchedulers: RxSchedulers
) : LoginFormView {


    /**
     * Holds the location request so that onResume can dispose it.
     */
    private val disposables = CompositeDisposable()
    private val errorDispatcher = ErrorDispatcher(view)

    override fun onCreate() {
        view.clearSelection()

        // Progress and finish hooks both get this presenter, and any error goes to
        // errorDispatcher, which wraps the view.
        addToDisposables(disposables, getGeoLocationUseCase.execute(GeoLocationLevel.CITY)
            .applySchedulers(rxSchedulers)
            .doOnSubscribe(ShowProgressAction(this))
            .doFinally(AddressDetailsRunnable(this))
            .subscribeBy(
                onError = { errorDispatcher.handleError(it) },
                onSuccess = { regionsList ->
                    view.showFilterList(regionsList.map { CriteriaFilter(it.id, it.name, it) })
                }))

    }

    override fun onResume() {
        // Clear disposes a location request that is still pending but keeps the container usable
        // for later subscriptions.
        disposables.clear()
    }

    override fun onPause() {
        view.hideFilters()

        // Each blank field calls its own view method.
        validate {
            field(view.filters.street) {
                rules(StringNotBlank) {
                    onInvalid { view.showNoFilterResults() }
                }
            }
            field(view.filters.barangay) {
                rules(StringNotBlank) {
                    onInvalid { view.showSearchResults() }
                }
            }
            field(view.filters.city) {
                rules(StringNotBlank) {
                    onInvalid { view.showFilterError() }
                }
            }
            onValid { view.showSelectionCleared() }
        }
    }
    override fun showError(value: String?) {
        // A null value leaves the current city unchanged.
        if (value != null) {
            view.filters.city = value
        }
    }

    override fun showMessage(value: String) {
        view.filters.street = value

    }

    override fun showHint(value: String) {
        view.filters.barangay = value

    }


}
