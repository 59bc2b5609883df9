package com.jalmevex.mobile.ui.upgradeaccount.accountinfo.address

class RegionsLoadedHandler(
    private val presenter: AddressPresenter
) : (List<Region>) -> Unit {
    override fun invoke(regions: List<Region>) {
        // Stored on the presenter before any list is shown or refreshed.
        presenter.regions = regions

        // Cities and municipalities are both built from the same region list.
        presenter.view.showCities(presenter.toViewItems(regions))
        presenter.view.showMunicipalities(presenter.toViewItems(regions))
        presenter.refreshAddressLists()
    }
}
