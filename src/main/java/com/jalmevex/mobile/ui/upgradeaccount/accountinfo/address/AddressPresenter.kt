/*
 * Drives an address form with a present and a permanent address, each picked as region, province,
 * city and barangay, plus free-text postal code and street. Each pick is written as a copy into
 * the address models held by the object `view.getPresenter()` returns. Each pick also loads the
 * child level through an Rx request and clears the stale lower levels. Loaded lists are cached in
 * the fields below so the view can be refilled without refetching. All subscriptions go into one
 * `CompositeDisposable` that `showProgress` clears, and `nextButtonClicked` validates both
 * addresses before handing off to `UpdateProspectAndNavigateAction`.
 */
package com.jalmevex.mobile.ui.upgradeaccount.accountinfo.address

import com.jalmevex.mobile.domain.application.AddressType
import com.jalmevex.mobile.errors.ErrorDispatcher
import com.jalmevex.networkingmodel.dictionaries.GeoLocationLevel
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import unnamed.AddressModel
import unnamed.ApplicationUpdater
import unnamed.CitiesForRegionCallable
import unnamed.CriteriaFilter
import unnamed.Filter
import unnamed.GeoLocation
import unnamed.GeoLocationRepository
import unnamed.GetGeoLocationsUseCase
import unnamed.GetGeoLocationUseCase
import unnamed.LocationDependencies
import unnamed.RxSchedulers
import unnamed.ServiceBundle
import unnamed.UpgradeAccountAddressView
import unnamed.UserTypeProvider
import unnamed.ViewActions
import unnamed.applySchedulers
import unnamed.plusAssign
import unnamed.validation

/**
 * Implements `ViewActions` for the address screen. Many overrides take their meaning from their
 * bodies, not their names: each one writes a single field of the present or permanent address.
 */
class AddressPresenter(
        val view: UpgradeAccountAddressView,
        val rxSchedulers: RxSchedulers,
        private val getGeoLocationUseCase: GetGeoLocationUseCase,
        val updateProspectApplicationUseCase: ApplicationUpdater,
        private val getProvincesUseCase: LocationDependencies,
        private val getCitiesUseCase: GetGeoLocationsUseCase,
        private val getAllCitiesForRegionUseCase: GeoLocationRepository,
        private val getBarangaysUseCase: ServiceBundle,
        val userTypeProvider: UserTypeProvider
) : ViewActions {

    /**
     * Collects every subscription started here, so `showProgress` can cancel all in-flight lookups
     * at once.
     */
    private val disposables = CompositeDisposable()
    /**
     * Built from the view, so load failures are reported through that same view.
     */
    val errorDispatcher = ErrorDispatcher(view)

    // Data Cache
    var regions: List<GeoLocation> = emptyList()
    /**
     * The present and permanent caches are kept apart so each address can sit under a different
     * region or province. The clear helpers reset them to empty whenever a parent pick changes.
     */
    private var presentProvinces: List<GeoLocation> = emptyList()
    private var presentCities: List<GeoLocation> = emptyList()
    private var presentBarangays: List<GeoLocation> = emptyList()

    private var permanentProvinces: List<GeoLocation> = emptyList()
    private var permanentCities: List<GeoLocation> = emptyList()
    private var permanentBarangays: List<GeoLocation> = emptyList()

    /**
     * The only write here resets it to null at the start of each Next press.
     */
    var pendingFields: Fields? = null

    /**
     * Sets up the screen. Regions load once, and later calls reuse the cache; in branch origin,
     * lists for values already chosen are reloaded. Region and province controls are then locked
     * or hidden from view flags and region codes.
     */
    override fun hideProgress() {

        view.initViews()

        // Saving is enabled only while the permanent address is entered separately, the same rule
        // `setEnabled` applies when the toggle changes.
        view.setSaveEnabled(!view.getPresenter().permanentAddressSameToPresent)

        // An empty region cache means no successful load yet. Once regions are stored, later calls
        // take the else branch and only re-push cached lists.
        if (regions.isEmpty()) {
            val source = getGeoLocationUseCase.run(GeoLocationLevel.REGION)
                    .applySchedulers(rxSchedulers)
                    .doOnSubscribe { view.showProgress() }
                    .doFinally { view.hideProgress() }
                    .subscribeBy(
                            { panicError -> errorDispatcher.handleError(panicError) },
                            { regionList ->
                                regions = regionList
                                // The same region list feeds both pickers, since both addresses
                                // choose from one set of regions.
                                view.setPresentRegions(regionList.toViewItems())
                                view.setPermanentRegions(regionList.toViewItems())
                            }
                    )

            // Tracked so `showProgress` can cancel the request if it has not finished.
            disposables += source
        } else {
            refreshAddressLists()
        }

        // `isReadOnly` is the inverse of branch origin. Both address blocks get the same flag.
        val isBranch = view.getPresenter().isBrnOrigin
        val isReadOnly = !isBranch

        view.setAddressEditable(view.getPresenter().presentAddress, isReadOnly)
        view.setAddressValid(view.getPresenter().permanentAddress, isReadOnly)

        if (isBranch) {

            // Each level reloads only if its cache is empty and its parent is already set. For
            // example, a saved present address with region and province but no city triggers the
            // province and city loads but not the barangay load.
            if (presentProvinces.isEmpty() && view.getPresenter().presentAddress.region != null) {
                updateProvinceList(view.getPresenter().presentAddress.region!!.id, AddressType.PRESENT)
            }
            if (presentCities.isEmpty() && view.getPresenter().presentAddress.province != null) {
                updateCityList(view.getPresenter().presentAddress.province!!.id, AddressType.PRESENT)
            }
            if (presentBarangays.isEmpty() && view.getPresenter().presentAddress.city != null) {
                updateBarangayList(view.getPresenter().presentAddress.city!!.id, AddressType.PRESENT)
            }
        }

        // Region selection is disabled only when a lock flag is set and the form is read-only.
        if ((view.isRegionLocked() || view.isRegionLockedByAgent() || view.isRegionLockedByPartner()) && isReadOnly) {
            view.disableRegionSelection()
        }

        // For a region with code "13", no province is picked by the user; the province picker is
        // hidden, matching what the region handlers do on selection.
        if (view.getPresenter().presentAddress.region?.code == "13") {
            view.hidePresentProvince()
        }

        if (view.getPresenter().permanentAddress.region?.code == "13") {
            view.hidePermanentProvince()
        }

        // Unlike the disable check above, hiding depends only on the lock flags, so a locked
        // region is hidden even in branch origin.
        if (view.isRegionLocked() || view.isRegionLockedByAgent() || view.isRegionLockedByPartner()) {
            view.hideRegionSelection()
        }


    }

    /**
     * `isFromEdit` is passed unchanged to the navigate action.
     */
    override fun nextButtonClicked(isFromEdit: Boolean) {
        this.pendingFields = null

        // Each `validate` pairs a value with the error callback for that field. `onSuccess` and
        // `onFailure` pick the outcome.
        validation {
            // The present region is validated only when no lock flag is set, since a locked region
            // is hidden from the user.
            if (!view.isRegionLocked() && !view.isRegionLockedByAgent() && !view.isRegionLockedByPartner()) {
                validate(
                        view.getPresenter().presentAddress.region
                ) { view.showPresentRegionError() }
            }

            validate(
                    view.getPresenter().presentAddress.province
            ) { view.showPresentProvinceError() }

            validate(
                    view.getPresenter().presentAddress.city
            ) { view.showPresentCityError() }

            validate(
                    view.getPresenter().presentAddress.barangay
            ) { view.showPresentBarangayError() }

            // A null postal code or street is passed as an empty String so `validate` always gets
            // a non-null text value.
            validate(
                    view.getPresenter().presentAddress.postalCode ?: ""
            ) { view.showPresentPostalCodeError() }

            validate(
                    view.getPresenter().presentAddress.street ?: ""
            ) { view.showPresentStreetError() }

            // When the permanent address is the same as the present one, `setEnabled` has already
            // reset it to a blank model, so its fields are skipped here.
            if (!view.getPresenter().permanentAddressSameToPresent) {
                validate(
                        view.getPresenter().permanentAddress.region
                ) { view.showPermanentRegionError() }
                validate(
                        view.getPresenter().permanentAddress.province
                ) { view.showPermanentProvinceError() }
                validate(
                        view.getPresenter().permanentAddress.city
                ) { view.showPermanentCityError() }
                validate(
                        view.getPresenter().permanentAddress.barangay
                ) { view.showPermanentBarangayError() }

                validate(
                        view.getPresenter().permanentAddress.postalCode ?: ""
                ) { view.showPermanentPostalCodeError() }

                validate(
                        view.getPresenter().permanentAddress.street ?: ""
                ) { view.showPermanentStreetError() }
            }

            onSuccess {
                // Constructed with this presenter and invoked at once.
                UpdateProspectAndNavigateAction(this@AddressPresenter, isFromEdit)()
            }

            onFailure {
                view.showValidationErrors()
            }
        }
    }


    /**
     * `clear` disposes every tracked subscription but leaves the container usable for later loads.
     */
    override fun showProgress() {
        disposables.clear()
    }

    /**
     * Sets the present province; a null item clears it without loading or clearing cities. A
     * non-null item loads that province's cities and clears the chosen city and the city cache.
     */
    override fun showDialog(item: CriteriaFilter<GeoLocation>?) {
        view.getPresenter().presentAddress = view.getPresenter().presentAddress.copy(province = item?.value)
        item?.let {
            updateCityList(it.id, AddressType.PRESENT)
            view.onPresentProvinceChanged()
            clearCities(AddressType.PRESENT)
        }
    }

    /**
     * Stores the same-as-present flag on the shared application object and toggles saving to
     * match.
     */
    override fun setEnabled(sameAsPresent: Boolean) {
        val application = view.getPresenter()
        application.permanentAddressSameToPresent = sameAsPresent
        if (sameAsPresent) {
            // A fresh model typed PERMANENT drops any partly entered permanent address, so stale
            // values cannot be saved.
            view.getPresenter().permanentAddress = AddressModel(type = AddressType.PERMANENT)
        }
        view.setSaveEnabled(!sameAsPresent)
    }

    /**
     * Stores the given text as the present postal code.
     */
    override fun showMessage(presentPostalCode: String) {
        view.getPresenter().presentAddress = view.getPresenter().presentAddress.copy(postalCode = presentPostalCode)
        view.onPresentPostalCodeChanged()
    }

    override fun close() {
        view.goBack()
    }

    /**
     * Sets the present region, then reloads and clears lower levels unless the guard below keeps
     * them.
     */
    override fun showConfirmation(item: CriteriaFilter<GeoLocation>?) {

        view.getPresenter().presentAddress = view.getPresenter().presentAddress.copy(region = item?.value)
        item?.let {
            val isProvinceNull = view.getPresenter().presentAddress.province == null
            val isCityNull = view.getPresenter().presentAddress.city == null

            // In branch origin, an address that already has both province and city keeps its lists
            // and picks, so a prefilled address survives a region re-selection. Otherwise
            // everything below the region is reset.
            if (!view.getPresenter().isBrnOrigin || isProvinceNull || isCityNull) {
                // For code "13", cities are fetched for the whole region and the province step is
                // hidden. Any other region loads its provinces and shows the province picker.
                if (it.value.code == "13") {
                    fetchAllCitiesForRegion(it.id, AddressType.PRESENT)
                    view.hidePresentProvince()
                } else {
                    updateProvinceList(it.id, AddressType.PRESENT)
                    view.showPresentProvince()
                }
                // Clears stored picks and caches for all three lower levels.
                clearProvinces(AddressType.PRESENT)
                clearCities(AddressType.PRESENT)
                clearBarangays(AddressType.PRESENT)
            }

            view.onPresentRegionChanged()
        }
    }

    override fun showCancelDialog(item: CriteriaFilter<GeoLocation>?) {
        view.getPresenter().presentAddress = view.getPresenter().presentAddress.copy(barangay = item?.value)
        view.onPresentBarangayChanged()
    }

    /**
     * Sets the present city. A non-null item loads its barangays and clears the old barangay pick.
     */
    override fun showRetryOption(item: CriteriaFilter<GeoLocation>?) {
        view.getPresenter().presentAddress = view.getPresenter().presentAddress.copy(city = item?.value)
        item?.let {
            updateBarangayList(it.id, AddressType.PRESENT)
            view.onPresentCityChanged()
            clearBarangays(AddressType.PRESENT)
        }

        // For a region with code "13", the user never picks a province, so it is derived from the
        // chosen city by `fetchProvinceForCity`, queried with the region id.
        if (view.getPresenter().presentAddress.region?.code == "13") {
            fetchProvinceForCity(view.getPresenter().presentAddress.region!!.id, AddressType.PRESENT)

        }
    }

    /**
     * Same flow as the present city handler, applied to the permanent address.
     */
    override fun showWarning(item: CriteriaFilter<GeoLocation>?) {
        view.getPresenter().permanentAddress = view.getPresenter().permanentAddress.copy(city = item?.value)
        item?.let {
            updateBarangayList(it.id, AddressType.PERMANENT)
            view.onPermanentCityChanged()
            clearBarangays(AddressType.PERMANENT)
        }
        if (view.getPresenter().permanentAddress.region?.code == "13") {
            fetchProvinceForCity(view.getPresenter().permanentAddress.region!!.id, AddressType.PERMANENT)
        }
    }

    /**
     * Stores the given text as the permanent postal code.
     */
    override fun setTitle(permanentPostalCode: String) {
        view.getPresenter().permanentAddress = view.getPresenter().permanentAddress.copy(postalCode = permanentPostalCode)
        view.onPermanentPostalCodeChanged()
    }

    /**
     * Stores the given text as the permanent street.
     */
    override fun setSubtitle(permanentStreet: String) {
        view.getPresenter().permanentAddress = view.getPresenter().permanentAddress.copy(street = permanentStreet)
        view.onPermanentStreetChanged()
    }

    /**
     * Stores the given text as the present street.
     */
    override fun showToast(presentStreet: String) {
        view.getPresenter().presentAddress = view.getPresenter().presentAddress.copy(street = presentStreet)
        view.onPresentStreetChanged()

    }

    /**
     * Sets the permanent region. Unlike the present handler, there is no branch-origin guard: a
     * non-null item always resets province, city and barangay.
     */
    override fun showInfo(item: CriteriaFilter<GeoLocation>?) {
        view.getPresenter().permanentAddress = view.getPresenter().permanentAddress.copy(region = item?.value)
        item?.let {

            if (it.value.code == "13") {
                fetchAllCitiesForRegion(it.id, AddressType.PERMANENT)
                view.hidePermanentProvince()
            } else {
                updateProvinceList(it.id, AddressType.PERMANENT)
                view.showPermanentProvince()
            }

            view.onPermanentRegionChanged()
            clearProvinces(AddressType.PERMANENT)
            clearCities(AddressType.PERMANENT)
            clearBarangays(AddressType.PERMANENT)
        }
    }

    /**
     * Sets the permanent province. A non-null item loads its cities and clears the chosen
     * permanent city.
     */
    override fun showLoadingSheet(item: CriteriaFilter<GeoLocation>?) {
        view.getPresenter().permanentAddress = view.getPresenter().permanentAddress.copy(province = item?.value)
        item?.let {
            updateCityList(it.id, AddressType.PERMANENT)
            view.onPermanentProvinceChanged()
            clearCities(AddressType.PERMANENT)
        }
    }

    /**
     * Stores the permanent barangay pick; no further loading follows this level.
     */
    override fun showOptions(item: CriteriaFilter<GeoLocation>?) {
        view.getPresenter().permanentAddress = view.getPresenter().permanentAddress.copy(barangay = item?.value)
        view.onPermanentBarangayChanged()
    }

    /* --- Helper Methods --- */

    private fun clearBarangays(type: AddressType) {
        // Clears the stored barangay for the given address type and tells the view to empty that
        // picker.
        when (type) {
            AddressType.PRESENT -> {
                presentBarangays = emptyList()
                view.getPresenter().presentAddress = view.getPresenter().presentAddress.copy(barangay = null)
                view.clearPresentBarangay()
            }
            AddressType.PERMANENT -> {
                view.getPresenter().permanentAddress = view.getPresenter().permanentAddress.copy(barangay = null)
                view.clearPermanentBarangay()
            }
        }
    }

    /**
     * Clears the city cache and pick for one address type, so a stale city cannot stay selected
     * under a new parent.
     */
    private fun clearCities(type: AddressType) {
        when (type) {
            AddressType.PRESENT -> {
                presentCities = emptyList()
                view.getPresenter().presentAddress = view.getPresenter().presentAddress.copy(city = null)
                view.clearPresentCity()
            }
            AddressType.PERMANENT -> {
                permanentCities = emptyList()
                view.getPresenter().permanentAddress = view.getPresenter().permanentAddress.copy(city = null)
                view.clearPermanentCity()
            }
        }
    }

    /**
     * Clears the province cache and pick for one address type.
     */
    private fun clearProvinces(type: AddressType) {
        when (type) {
            AddressType.PRESENT -> {
                presentProvinces = emptyList()
                view.getPresenter().presentAddress = view.getPresenter().presentAddress.copy(province = null)
                view.clearPresentProvince()
            }
            AddressType.PERMANENT -> {
                permanentProvinces = emptyList()
                view.getPresenter().permanentAddress = view.getPresenter().permanentAddress.copy(province = null)
                view.clearPermanentProvince()
            }
        }
    }

    /**
     * Used only for regions with code "13". It fills the city cache straight from the region,
     * skipping the province level.
     */
    private fun fetchAllCitiesForRegion(
            id: Long,
            type: AddressType
    ) {
        // `Single.defer` calls the callable at each subscription, so the lookup runs when
        // subscribed, not when the chain is built.
        disposables += Single.defer(CitiesForRegionCallable(getAllCitiesForRegionUseCase, id))
                .applySchedulers(rxSchedulers)
                .doOnSubscribe { view.showProgress() }
                .doFinally { view.hideProgress() }
                .subscribeBy(
                        { panicError ->
                            errorDispatcher.handleError(panicError)
                        },
                        { cities ->
                            when (type) {
                                AddressType.PRESENT -> {
                                    presentCities = cities
                                    view.setPresentCities(cities.toViewItems())
                                }
                                AddressType.PERMANENT -> {
                                    permanentCities = cities
                                    view.setPermanentCities(cities.toViewItems())
                                }
                            }
                        }
                )
    }

    /**
     * Loads the region's children through the province service and mapper, then stores the match
     * as the province of the given address.
     */
    private fun fetchProvinceForCity(
            id: Long,
            type: AddressType
    ) {

        disposables += getProvincesUseCase.dictionaryService.getGeoLocations(id)
                .map(getProvincesUseCase.geoLocationMapper)
                .applySchedulers(rxSchedulers)
                .doOnSubscribe { view.showProgress() }
                .doFinally { view.hideProgress() }
                .subscribeBy(
                        { panicError -> errorDispatcher.handleError(panicError) },
                        { provinces ->
                            when (type) {
                                AddressType.PRESENT -> {
                                    // Takes the first province whose id equals the current city's
                                    // `sortOrder`. For example, a city with `sortOrder` 42 selects
                                    // the province with id 42. No match, or no city, stores null.
                                    val matchedProvince = provinces.firstOrNull { province ->
                                        val parentId = view.getPresenter().presentAddress.city?.sortOrder
                                        province.id == parentId
                                    }
                                    view.getPresenter().presentAddress = view.getPresenter().presentAddress.copy(province = matchedProvince)
                                }
                                AddressType.PERMANENT -> {
                                    val matchedProvince = provinces.firstOrNull { province ->
                                        val parentId = view.getPresenter().permanentAddress.city?.sortOrder
                                        province.id == parentId
                                    }
                                    view.getPresenter().permanentAddress = view.getPresenter().permanentAddress.copy(province = matchedProvince)                                }
                            }
                        }
                )
    }


    /**
     * Re-sends cached region, province and city lists to both address blocks; barangay lists are
     * not re-sent.
     */
    fun refreshAddressLists() {
        view.setPresentRegions(regions.toViewItems())
        view.setPresentProvinces(presentProvinces.toViewItems())
        view.setPresentCities(presentCities.toViewItems())
        view.setPermanentRegions(regions.toViewItems())
        view.setPermanentProvinces(permanentProvinces.toViewItems())
        view.setPermanentCities(permanentCities.toViewItems())
    }

    // Extension for mapping models
    fun List<GeoLocation>.toViewItems(): List<CriteriaFilter<GeoLocation>> {
        // Wraps each location as a picker item with its id, its name as label, and the full model
        // as value, so the selection handlers can read `item.value`.
        return map { CriteriaFilter(it.id, it.name, it) }
    }

    // Loaders

    private fun updateBarangayList(id: Long, type: AddressType) {

        // Loads barangays for a city id through the barangay service and mapper, caching and
        // showing them under the given address type.
        disposables += getBarangaysUseCase.dictionaryService.getGeoLocations(id)
                .map(getBarangaysUseCase.geoLocationMapper)
                .applySchedulers(rxSchedulers)
                .doOnSubscribe { view.showProgress() }
                .doFinally { view.hideProgress() }
                .subscribeBy(
                        { error -> errorDispatcher.handleError(error) },
                        { barangayList ->
                            when (type) {
                                AddressType.PRESENT -> {
                                    presentBarangays = barangayList
                                    view.setPresentBarangays(barangayList.toViewItems())
                                }
                                AddressType.PERMANENT -> {
                                    permanentBarangays = barangayList
                                    view.setPermanentBarangays(barangayList.toViewItems())
                                }
                            }
                        }
                )
    }

    private fun updateCityList(provinceId: Long, type: AddressType) {
        // Unlike the province and barangay loaders, cities come from the use case directly rather
        // than through a dictionary service and mapper.
        disposables += getCitiesUseCase.getGeoLocations(provinceId)
                .applySchedulers(rxSchedulers)
                .doOnSubscribe { view.showProgress() }
                .doFinally { view.hideProgress() }
                .subscribeBy(
                        { error -> errorDispatcher.handleError(error) },
                        { cities ->
                            when (type) {
                                AddressType.PRESENT -> {
                                    presentCities = cities
                                    view.setPresentCities(cities.toViewItems())
                                }
                                AddressType.PERMANENT -> {
                                    permanentCities = cities
                                    view.setPermanentCities(cities.toViewItems())
                                }
                            }
                        }
                )
    }

    /**
     * Loads the provinces of a region, caches them for the given address type and fills the
     * matching picker.
     */
    private fun updateProvinceList(regionId: Long, type: AddressType) {

        disposables += getProvincesUseCase.dictionaryService.getGeoLocations(regionId)
                .map(getProvincesUseCase.geoLocationMapper)
                .applySchedulers(rxSchedulers)
                .doOnSubscribe { view.showProgress() }
                .doFinally { view.hideProgress() }
                .subscribeBy(
                        { error ->
                            errorDispatcher.handleError(error)
                        },
                        { provinces ->
                            when (type) {
                                AddressType.PRESENT -> {
                                    presentProvinces = provinces
                                    view.setPresentProvinces(provinces.toViewItems())
                                }
                                AddressType.PERMANENT -> {
                                    permanentProvinces = provinces
                                    view.setPermanentProvinces(provinces.toViewItems())
                                }
                            }
                        }
                )
    }

    /**
     * The predicate reads the branch-origin flag each time it runs, so it reflects the application
     * state at that moment, not at construction.
     */
    inner class IsNotBrnApplication() : Filter<GeoLocation?>({
        !view.getPresenter().isBrnOrigin
    })
}
