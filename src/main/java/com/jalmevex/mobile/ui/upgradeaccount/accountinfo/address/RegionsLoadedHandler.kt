/*
 * Saves the loaded regions on the presenter. It then shows the same list, converted by the
 * presenter's toViewItems, as both cities and municipalities, and refreshes the address lists
 * last.
 */
package com.jalmevex.mobile.ui.upgradeaccount.accountinfo.address

import unnamed.GeoLocation

class RegionsLoadedHandler(
    private val presenter: AddressPresenter
) : (List<GeoLocation>) -> Unit {
    override fun invoke(regions: List<GeoLocation>) {
        presenter.regions = regions

        presenter.view.showCities(with(presenter) { regions.toViewItems() })
        presenter.view.showMunicipalities(with(presenter) { regions.toViewItems() })
        presenter.refreshAddressLists()
    }
}
