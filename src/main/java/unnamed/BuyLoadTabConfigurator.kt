/*
 * Sets each Buy Load tab's title from a string resource chosen by the tab's pager position.
 */
package unnamed

import com.jalmevex.mobile.R
import com.jalmevex.mobile.ui.buyload.products.BuyLoadProductsFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Tab configurator for Buy Load products fragment.
 *
 */
internal class BuyLoadTabConfigurator(private val fragment: BuyLoadProductsFragment) :
    TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = fragment.getString(
            when (position) {
                0 -> R.string.buy_load_products_regular
                1 -> R.string.buy_load_products_promos
                2 -> R.string.buy_load_products_gaming
                else -> throw IllegalStateException("Position $position not supported in view pager")
            }
        )
    }
}
