/*
 * Runs a cascading address form in which provinces load first, picking a province loads its cities
 * and picking a city loads its barangays. Each pick or typed value replaces the view model's
 * address with a copy that changes only that field. The view is scrolled to the matching field.
 * showReceipts checks the five address fields and then navigates by provider ordinal. Every
 * request goes into one CompositeDisposable, shows loading while it runs, and sends errors to the
 * ErrorDispatcher.
 */
package com.jalmevex.mobile.ui.insurance.additionaldetails.address

import com.jalmevex.mobile.errors.ErrorDispatcher
import com.jalmevex.networkingmodel.dictionaries.GeoLocationLevel
import com.jalmevex.uicomponents.validation.StringLengthBetween
import com.jalmevex.uicomponents.validation.StringNotNullAndBlank
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import unnamed.ReceiptView
import unnamed.AddressView
import unnamed.CriteriaFilter
import unnamed.GeoLocation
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
    private val getBarangaysUseCase: GetGeoLocationsUseCase
) : ReceiptView {

    /**
     * Holds every request started here, so that dispose can cancel them together; clear() leaves
     * the container usable for later requests.
     */
    private val disposables = CompositeDisposable()

    private val errorDispatcher = ErrorDispatcher(
        view = view
    )

    override fun dispose() = disposables.clear()

    override fun hideReceipts() {
        // Loads the province list that starts the cascade; the city and barangay lists only fill
        // after a selection.
        disposables += getGeoLocationUseCase.loadGeoLocations(GeoLocationLevel.PROVINCE)
            .applySchedulers(schedulers = rxSchedulers)
            .doOnSubscribe { view.showLoading() }
            .doFinally { view.hideLoading() }
            .subscribeBy(
                onError = {
                    errorDispatcher.handleError(it)
                },
                onSuccess = { geoLocation ->
                    view.setProvinces(
                        geoLocation.map {
                            // Keeps the whole GeoLocation as the value, so later selection
                            // callbacks can read its name, id and sortOrder.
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
        val defaultProgress = if (view.provideViewModel().insuranceModel?.hasMultipleSubscriptionSelection == true) 5 else 4
        // With provider ordinal null or 0, the progress is 5 when multiple subscription selection
        // is true, otherwise 4. Ordinal 1 gives 3, and any higher ordinal throws
        // NoWhenBranchMatchedException.
        view.setProgress(
            when (view.provideViewModel().insuranceModel?.provider?.ordinal) {
                null, 0 -> defaultProgress
                1 -> 3
                else -> throw NoWhenBranchMatchedException()
            }
        )
    }

    override fun showEmpty(item: CriteriaFilter<GeoLocation>?) {
        view.scrollToBarangay()
        // Clearing the selection (null item) stores a null barangay.
        view.provideViewModel().address = (
            view.provideViewModel().address.copy(barangay = item?.value?.name)
        )
    }

    override fun showFailure(item: CriteriaFilter<GeoLocation>?) {
        // Hides any loading left over before a new request may show it again.
        view.hideLoading()

        // A null item starts no barangay request, but the city is still written as null below.
        // Inside run, id is the chosen city filter's id.
        item?.run {
            disposables += getBarangaysUseCase.getGeoLocations(id)
                .applySchedulers(schedulers = rxSchedulers)
                .doOnSubscribe { view.showLoading() }
                .doFinally { view.hideLoading() }
                .subscribeBy(
                    onError = {
                        errorDispatcher.handleError(it)
                    },
                    onSuccess = { geoLocation ->
                        view.setBarangays(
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

        view.scrollToCity()
        view.provideViewModel().address = (
            view.provideViewModel().address.copy(city = item?.value?.name)
        )
    }

    override fun showMessage(postalCode: String) {
        view.scrollToPostalCode()
        // Stores the postal code as typed; its length is only checked when showReceipts runs.
        view.provideViewModel().address = (view.provideViewModel().address.copy(postalCode = postalCode))
    }

    override fun showReceipts() {
        validate {
            // Each rule has its own error callback, so every failing field can show its own error.
            field(view.provideViewModel().address.street) {
                rule(StringNotNullAndBlank) { onInvalid { view.showStreetError() } }
            }
            field(view.provideViewModel().address.barangay) {
                rule(StringNotNullAndBlank) { onInvalid { view.showBarangayError() } }
            }
            field(view.provideViewModel().address.city) {
                rule(StringNotNullAndBlank) { onInvalid { view.showCityError() } }
            }
            field(view.provideViewModel().address.province) {
                rule(StringNotNullAndBlank) { onInvalid { view.showProvinceError() } }
            }
            // A null postal code becomes an empty string, which fails the length rule. For
            // example, "1000" passes, while "12" and "12345" fail.
            field(view.provideViewModel().address.postalCode.orEmpty()) {
                rule(StringLengthBetween(min = 3, max = 4)) { onInvalid { view.showPostalCodeError() } }
            }
            onValid {
                // Unlike setProgress, this when has no else branch, so an ordinal of 2 or more
                // navigates nowhere.
                when (view.provideViewModel().insuranceModel?.provider?.ordinal) {
                    null, 0 -> view.navigateToOccupation()
                    1 -> view.navigateToBeneficiaryDetails()
                }
            }
        }
    }

    override fun showSuccess(item: CriteriaFilter<GeoLocation>?) {
        view.hideLoading()

        item?.run {
            // The id here is the chosen province filter's id, used to fetch that province's
            // cities.
            disposables += getCitiesUseCase.getGeoLocations(id)
                .applySchedulers(schedulers = rxSchedulers)
                .doOnSubscribe { view.showLoading() }
                .doFinally {
                    view.hideLoading()
                }
                .subscribeBy(
                    onError = {
                        errorDispatcher.handleError(it)
                    },
                    onSuccess = { geoLocation ->
                        view.setCities(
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
        // Clears the dependent city and barangay pickers on every province change, even when the
        // item is null. This stops stale choices from another province from staying on screen.
        view.resetBarangay()
        view.resetCity()
        // Stores the province's sortOrder as regionId. A null item sets both to null.
        view.provideViewModel().address = (
            view.provideViewModel().address.copy(
                province = item?.value?.name,
                regionId = item?.value?.sortOrder
            )
        )
    }

    override fun showTitle(street: String) {
        view.scrollToStreet()
        // Stores the street text as typed; blankness is only checked when showReceipts runs.
        view.provideViewModel().address = (view.provideViewModel().address.copy(street = street))
    }
}
