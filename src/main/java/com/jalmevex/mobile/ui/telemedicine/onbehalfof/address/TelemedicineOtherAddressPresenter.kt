/*
 * Presenter for an address form that loads provinces, then the cities of a chosen province, and
 * validates the typed and chosen address fields. Each value the user picks or types is written
 * back by replacing the view's adapter-provider address with a copy that changes one field.
 * Province loads start in onBack, and city loads start when showPlans gets a non-null province.
 * Both loads share one CompositeDisposable, which hideLoading clears. Load errors go to an
 * ErrorDispatcher built from the same view.
 */
package com.jalmevex.mobile.ui.telemedicine.onbehalfof.address

import com.jalmevex.mobile.errors.ErrorDispatcher
import com.jalmevex.networkingmodel.dictionaries.GeoLocationLevel
import com.jalmevex.uicomponents.validation.StringLengthBetween
import com.jalmevex.uicomponents.validation.StringNotNullAndBlank
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import unnamed.CriteriaFilter
import unnamed.GeoLocation
import unnamed.GetGeoLocationsUseCase
import unnamed.GetGeoLocationUseCase
import unnamed.RxSchedulers
import unnamed.TelemedicineView
import unnamed.TelemedicineOtherAddressView
import unnamed.applySchedulers
import unnamed.validate

class TelemedicineOtherAddressPresenter(
    val view: TelemedicineOtherAddressView,
    private val rxSchedulers: RxSchedulers,
    private val getGeoLocationUseCase: GetGeoLocationUseCase,
    private val getCitiesUseCase: GetGeoLocationsUseCase
) : TelemedicineView {
    /**
     * Holds the pending province and city loads; clear() cancels them but leaves the container
     * usable for later loads.
     */
    private val disposables = CompositeDisposable()
    private val errorDispatcher = ErrorDispatcher(view)

    override fun showLoading() {
        // Each address field is checked against its rules; the view is told about every field that fails.
        validate {
            // The address is read fresh for each field, so the checks see whatever the setter
            // methods below last stored.
            inputs(view.getAdapterProvider().address.street) {
                rules(StringNotNullAndBlank) {
                    onDone {
                        view.showGroupedTransactions()
                    }
                }
            }

            inputs(view.getAdapterProvider().address.barangay) {
                rules(StringNotNullAndBlank) {
                    onDone {
                        view.onRetry()
                    }
                }
            }

            inputs(view.getAdapterProvider().address.city) {
                rules(StringNotNullAndBlank) {
                    onDone {
                        view.hideEmptyState()
                    }
                }
            }

            inputs(view.getAdapterProvider().address.province) {
                rules(StringNotNullAndBlank) {
                    onDone {
                        view.hideLoadingState()
                    }
                }
            }

            // A null postal code becomes "", whose length 0 fails the 3–4 rule; "1000" passes, and
            // "12" or "12345" fail.
            inputs(view.getAdapterProvider().address.postalCode.orEmpty()) {
                rules(StringLengthBetween(3, 4)) {
                    onDone {
                        view.showContent()
                    }
                }
            }

            onFailed {
                view.showDatePicker()
            }
        }
    }

    override fun hideLoading() {
        disposables.clear()
    }

    override fun onBack() {
        // Each province is wrapped in a CriteriaFilter whose value is the whole GeoLocation, which
        // showPlans later reads back; doFinally runs after either success or error.
        disposables += getGeoLocationUseCase
            .loadGeoLocations(GeoLocationLevel.PROVINCE)
            .applySchedulers(rxSchedulers)
            .doOnSubscribe { view.hideRefreshing() }
            .doFinally { view.showSnackbar() }
            .subscribeBy(onError = {
                errorDispatcher.handleError(it)
            }, onSuccess = { provinces ->
                view.showTransactions(provinces.map { province ->
                    CriteriaFilter(
                        id = province.id,
                        name = province.name,
                        value = province
                    )
                })
            })
    }

    override fun showPlans(selectedProvince: CriteriaFilter<GeoLocation>?) {
        // Runs before the null check, so the old city list is cleared even when the province
        // selection is removed.
        view.showEmptyList()

        if (selectedProvince != null) {
            // The province's id is passed as the parent code for the city lookup.
            val provinceCode = selectedProvince.id
            // Cities are appended to the just-emptied list rather than shown through
            // showTransactions.
            disposables += getCitiesUseCase.getGeoLocations(provinceCode)
                .applySchedulers(rxSchedulers)
                .doOnSubscribe { view.hideRefreshing() }
                .doFinally { view.showSnackbar() }
                .subscribeBy(onError = {
                    errorDispatcher.handleError(it)
                }, onSuccess = { cities ->
                    view.appendTransactions(cities.map { city ->
                        CriteriaFilter(
                            id = city.id,
                            name = city.name,
                            value = city
                        )
                    })
                })

            // Filters built in onBack always set value, so it is present for those; a filter with
            // a null value throws here. The province is stored at once, before the cities arrive.
            val province = selectedProvince.value!!
            view.getAdapterProvider().address = (
                view.getAdapterProvider().address.copy(
                    regionId = province.sortOrder,
                    province = province.name
                )
            )
        }
    }

    override fun showSummary(selectedCity: CriteriaFilter<GeoLocation>?) {
        view.showErrorState()
        // A null selection, or a selection with a null value, sets city to null, which then fails
        // the not-blank check in showLoading.
        view.getAdapterProvider().address = (
            view.getAdapterProvider().address.copy(
                city = selectedCity?.value?.name
            )
        )
    }

    /**
     * This setter and the two below each copy the address, change one field and keep the others as
     * they were.
     */
    override fun showTitle(postalCode: String) {
        view.scrollToTop()
        view.getAdapterProvider().address = (
            view.getAdapterProvider().address.copy(
                postalCode = postalCode
            )
        )
    }

    override fun showDescription(street: String) {
        view.showLoadingState()
        view.getAdapterProvider().address = (
            view.getAdapterProvider().address.copy(
                street = street
            )
        )
    }

    override fun showError(barangay: String) {
        view.showRefreshing()
        view.getAdapterProvider().address = (
            view.getAdapterProvider().address.copy(
                barangay = barangay
            )
        )
    }
}
