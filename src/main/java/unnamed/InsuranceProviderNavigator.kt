/*
 * Opens the insurance screen matching the provider found in the view's data store, in either its
 * life-and-accident form or its plain form.
 */
package unnamed

import com.jalmevex.mobile.domain.insurance.InsuranceDetailsModel
import com.jalmevex.mobile.domain.insurance.InsuranceProviders

class InsuranceProviderNavigator(
    private val view: InsuranceProviderView
) : InsuranceNavigation {
    override fun navigate(isLifeAccident: Boolean) {
        // The store is refreshed first, then the details are read from it.
        view.getDataStore().refresh()
        val model: InsuranceDetailsModel? = view.getDataStore().getInsuranceDetails()
        val provider: InsuranceProviders? = model?.provider

        // Providers are told apart by their position; a missing provider is treated like the first one.
        when (provider?.ordinal) {
            null, 0 -> {
                if (isLifeAccident) view.openPrimaryProviderLifeAccident() else view.openPrimaryProvider()
            }

            // An ordinal other than 0 or 1 matches no branch, so nothing is opened.
            1 -> {
                if (isLifeAccident) view.openSecondaryProviderLifeAccident() else view.openSecondaryProvider()
            }
        }
    }
}
