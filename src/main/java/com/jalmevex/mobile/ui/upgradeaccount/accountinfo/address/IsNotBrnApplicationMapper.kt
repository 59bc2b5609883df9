/*
 * Returns true for any GeoLocation unless the view's presenter has isBrnOrigin set. The location
 * itself is never read.
 */
package com.jalmevex.mobile.ui.upgradeaccount.accountinfo.address

import unnamed.GeoLocation

class IsNotBrnApplicationMapper(
    private val presenter: AddressPresenter
) : (GeoLocation) -> Boolean {
    override fun invoke(geoLocation: GeoLocation): Boolean = !presenter.view.getPresenter().isBrnOrigin
}
