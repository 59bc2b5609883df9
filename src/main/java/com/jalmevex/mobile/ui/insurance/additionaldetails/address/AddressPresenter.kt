package com.jalmevex.mobile.ui.insurance.additionaldetails.address

import com.jalmevex.mobile.errors.ErrorDispatcher
import com.jalmevex.networkingmodel.dictionaries.GeoLocationLevel
import com.jalmevex.uicomponents.validation.StringLengthBetween
import com.jalmevex.uicomponents.validation.StringNotNullAndBlank
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import unnamed.AddressContract
import unnamed.AddressView
import unnamed.CriteriaFilter
import unnamed.GeoLocation
import unnamed.GeoLocationListUseCase
import unnamed.GetGeoLocationUseCase
import unnamed.GetGeoLocationsUseCase
import unnamed.RxSchedulers
import unnamed.applySchedulers
import unnamed.validate

class AddressPresenter(
    val view: AddressView,
    private val rxSchedulers: RxSchedulers,
    private val getGeoLocationUseCase: GetGeoLocationUseCase,
    private val getCitiesUseCase: GetGeoLocationsUseCase,
    private val getBarangaysUseCase: GeoLocationListUseCase
) : AddressContract.AddressPresenter {

    /**
     * Every subscription is added here so they can all be disposed together.
     */
    private val disposables = CompositeDisposable()

    private val errorDispatcher = ErrorDispatcher(
        view = view
    )

    override fun hideReceipts() {
        // Each province is wrapped as a CriteriaFilter that keeps the GeoLocation as value, plus
        // its name and id.
        disposables += getGeoLocationUseCase.run(GeoLocationLevel.PROVINCE)
            .applySchedulers(schedulers = rxSchedulers)
            .doOnSuccess { view.showProgress() }
            .doFinally { view.hideProgress() }
            .subscribeBy(
                onError = {
                    errorDispatcher.handleError(it)
                },
                onSuccess = { geoLocation ->
                    view.showProvinces(
                        geoLocation.map {
                            CriteriaFilter(
                                value = it,
                                name = it.name,
                                id = it.id
                            )
                        }
                    )
                }
            )

        // Number of steps depends on the selected insurance provider
        val defaultProgress = if (view.viewModel.insuranceModel?.hasMultipleSubscriptionSelection == true) 5 else 4
        // Any provider ordinal other than null, 0 or 1 throws here, so adding a provider value
        // needs a branch in this mapping.
        view.setProgress(
            when (view.viewModel.insuranceModel?.provider?.ordinal) {
                // A null or first provider uses 5 steps with multiple subscription selection and 4
                // without; the second provider always uses 3.
                null, 0 -> defaultProgress
                1 -> 3
                else -> throw NoWhenBranchMatchedException()
            }
        )
    }

    /**
     * A null selection clears the stored barangay name.
     */
    override fun showEmpty(item: CriteriaFilter<GeoLocation>?) {
        view.clearBarangayError()
        view.viewModel.setAddress(
            view.viewModel.address.copy(barangay = item?.value?.name)
        )
    }

    override fun showFailure(item: CriteriaFilter<GeoLocation>?) {
        view.showProgress()

        // A null selection loads no barangays but still clears the stored city below.
        item?.run {
            disposables += getBarangaysUseCase.run(id)
                .applySchedulers(schedulers = rxSchedulers)
                .doOnSuccess { view.showProgress() }
                .doFinally { view.hideProgress() }
                .subscribeBy(
                    onError = {
                        errorDispatcher.handleError(it)
                    },
                    onSuccess = { geoLocation ->
                        view.showBarangays(
                            geoLocation.map {
                                CriteriaFilter(
                                    value = it,
                                    name = it.name,
                                    id = it.id
                                )
                            }
                        )
                    }
                )
        }

        view.clearCityError()
        view.viewModel.setAddress(
            view.viewModel.address.copy(city = item?.value?.name)
        )
    }

    /**
     * The postal code is stored as typed; its length is checked only in showReceipts.
     */
    override fun showMessage(postalCode: String) {
        view.clearPostalCodeError()
        view.viewModel.setAddress(view.viewModel.address.copy(postalCode = postalCode))
    }

    override fun showReceipts() {
        validate {
            field(view.viewModel.address.street) {
                rule(StringNotNullAndBlank) { onInvalid { view.showStreetRequired() } }
            }
            field(view.viewModel.address.barangay) {
                rule(StringNotNullAndBlank) { onInvalid { view.showBarangayRequired() } }
            }
            field(view.viewModel.address.city) {
                rule(StringNotNullAndBlank) { onInvalid { view.showCityRequired() } }
            }
            field(view.viewModel.address.province) {
                rule(StringNotNullAndBlank) { onInvalid { view.showProvinceRequired() } }
            }
            // A null postal code becomes "", which fails the 3 to 4 length rule, so a missing code
            // is reported as invalid. For example, "1200" passes and "12" fails.
            field(view.viewModel.address.postalCode.orEmpty()) {
                rule(StringLengthBetween(min = 3, max = 4)) { onInvalid { view.showPostalCodeInvalid() } }
            }
            onValid {
                // Runs only when every rule above passes; ordinals other than null, 0 or 1 lead to
                // no navigation.
                when (view.viewModel.insuranceModel?.provider?.ordinal) {
                    null, 0 -> view.showProviderRequired()
                    1 -> view.showNoProviderRequired()
                }
            }
        }
    }

    override fun showSuccess(item: CriteriaFilter<GeoLocation>?) {
        view.hideProgress()

        // A null selection loads no cities but still clears the stored province and regionId
        // below.
        item?.run {
            disposables += getCitiesUseCase.run(id)
                .applySchedulers(schedulers = rxSchedulers)
                .doOnSuccess { view.showProgress() }
                .doFinally {
                    view.hideProgress()
                }
                .subscribeBy(
                    onError = {
                        errorDispatcher.handleError(it)
                    },
                    onSuccess = { geoLocation ->
                        view.showCities(
                            geoLocation.map {
                                CriteriaFilter(
                                    value = it,
                                    name = it.name,
                                    id = it.id
                                )
                            }
                        )
                    }
                )
        }
        // A new province makes the loaded barangays stale, so that list is emptied before the
        // cities arrive.
        view.clearBarangayList()
        view.clearCityError()
        // regionId is taken from the province's sortOrder, not from its id.
        view.viewModel.setAddress(
            view.viewModel.address.copy(
                province = item?.value?.name,
                regionId = item?.value?.sortOrder
            )
        )
    }

    override fun showTitle(street: String) {
        view.clearStreetError()
        view.viewModel.setAddress(view.viewModel.address.copy(street = street))
    }
}
