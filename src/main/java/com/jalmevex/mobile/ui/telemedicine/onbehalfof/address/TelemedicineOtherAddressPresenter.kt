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
import unnamed.GeoLocationRepository2
import unnamed.GetGeoLocationUseCase
import unnamed.RxSchedulers
import unnamed.TelemedicineView
import unnamed.TransactionListView3
import unnamed.applySchedulers
import unnamed.validate

/**
 * Keeps the address fields in the adapter provider's address copy and validates them before moving
 * on.
 */
class TelemedicineOtherAddressPresenter(
    val view: TransactionListView3,
    private val rxSchedulers: RxSchedulers,
    private val getGeoLocationUseCase: GetGeoLocationUseCase,
    private val getCitiesUseCase: GeoLocationRepository2
) : TelemedicineView {
    private val disposables = CompositeDisposable()
    private val errorDispatcher = ErrorDispatcher(view)

    override fun nextButtonClicked() {
        // Each address field is checked against its rules; the view is told about every field that fails.
        validate {
            inputs(view.getAdapterProvider().getAddress3().street) {
                rules(StringNotNullAndBlank) {
                    onDone {
                        view.showGroupedTransactions()
                    }
                }
            }

            inputs(view.getAdapterProvider().getAddress3().barangay) {
                rules(StringNotNullAndBlank) {
                    onDone {
                        view.onRetry()
                    }
                }
            }

            inputs(view.getAdapterProvider().getAddress3().city) {
                rules(StringNotNullAndBlank) {
                    onDone {
                        view.hideEmptyState()
                    }
                }
            }

            inputs(view.getAdapterProvider().getAddress3().province) {
                rules(StringNotNullAndBlank) {
                    onDone {
                        view.hideLoadingState()
                    }
                }
            }

            // A missing postal code becomes an empty string, whose length 0 is outside 3..4, so
            // leaving it unset fails validation.
            inputs(view.getAdapterProvider().getAddress3().postalCode.orEmpty()) {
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
        // clear() disposes pending requests but keeps the container usable, so later loads can
        // still be added.
        disposables.clear()
    }

    override fun getGeoLocations() {
        disposables += getGeoLocationUseCase
            .run(GeoLocationLevel.PROVINCE)
            .applySchedulers(rxSchedulers)
            .doOnSubscribe { view.showLoadingScreen() }
            .doFinally { view.hideProgress() }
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

    override fun updateCityList(selectedProvince: CriteriaFilter<GeoLocation>?) {
        // The list is emptied first, even for a null selection, so cities of a previously chosen
        // province never stay; the fetched cities are then appended to an empty list.
        view.showEmptyList()

        if (selectedProvince != null) {
            val provinceCode = selectedProvince.id
            disposables += getCitiesUseCase.run(provinceCode)
                .applySchedulers(rxSchedulers)
                .doOnSubscribe { view.showLoadingScreen() }
                .doFinally { view.hideProgress() }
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

            // The `!!` throws if a province entry carries no GeoLocation, so every entry passed in
            // must have its value set.
            val province = selectedProvince.value!!
            view.getAdapterProvider().setAddress(
                view.getAdapterProvider().getAddress3().copy(
                    regionId = province.sortOrder,
                    province = province.name
                )
            )
        }
    }

    override fun showSummary(selectedCity: CriteriaFilter<GeoLocation>?) {
        view.showErrorState()
        view.getAdapterProvider().setAddress(
            view.getAdapterProvider().getAddress3().copy(
                city = selectedCity?.value?.name
            )
        )
    }

    override fun showTitle(postalCode: String) {
        view.scrollToTop()
        view.getAdapterProvider().setAddress(
            view.getAdapterProvider().getAddress3().copy(
                postalCode = postalCode
            )
        )
    }

    override fun showDescription(street: String) {
        view.showLoadingState()
        view.getAdapterProvider().setAddress(
            view.getAdapterProvider().getAddress3().copy(
                street = street
            )
        )
    }

    override fun showError(barangay: String) {
        view.showRefreshing()
        view.getAdapterProvider().setAddress(
            view.getAdapterProvider().getAddress3().copy(
                barangay = barangay
            )
        )
    }
}
