/*
 * Supplies a ViewPager2 with three product tabs, building a new regular, promo or gaming fragment
 * for positions 0, 1 and 2 each time one is requested.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.jalmevex.mobile.ui.buyload.products.gaming.GamingProductsTabFragment
import com.jalmevex.mobile.ui.buyload.products.promos.PromoProductsTabFragment
import com.jalmevex.mobile.ui.buyload.products.regular.RegularProductsTabFragment

class ProductsTabAdapter(parentFragment: Fragment) :
        FragmentStateAdapter(parentFragment) {

    /**
     * Must equal the number of branches in createFragment; FragmentStateAdapter only asks for
     * positions below this count, so the error branch is reached only if the two disagree.
     */
    override fun getItemCount() = 3

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> RegularProductsTabFragment()
            1 -> PromoProductsTabFragment()
            2 -> GamingProductsTabFragment()
            else -> error("Position $position out of bounds. Max is 3.")
        }
    }

}
