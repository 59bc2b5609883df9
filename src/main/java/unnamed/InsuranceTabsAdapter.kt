/*
 * ViewPager2 adapter with exactly two pages. Position 0 builds an available-insurance fragment
 * that gets the category name under EXTRA_INSURANCE_CATEGORY. Position 1 builds an
 * availed-insurance fragment with no arguments.
 */
package unnamed

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.jalmevex.mobile.domain.insurance.InsuranceCategory
import com.jalmevex.mobile.ui.insurance.list.available.AvailableInsuranceFragment
import com.jalmevex.mobile.ui.insurance.list.availed.AvailedInsuranceFragment

class InsuranceTabsAdapter(
    parentFragment: Fragment,
    private val insuranceCategory: InsuranceCategory
) : FragmentStateAdapter(parentFragment) {
    override fun getItemCount(): Int = 2

    /**
     * ViewPager2 asks only for positions 0 until getItemCount. Any other position throws, so
     * raising the count needs a matching new branch here.
     */
    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> AvailableInsuranceFragment().apply {
            arguments = bundleOf("EXTRA_INSURANCE_CATEGORY" to insuranceCategory.name)
        }
        1 -> AvailedInsuranceFragment()
        else -> throw IllegalStateException("Position $position out of bounds. Max is 2.")
    }
}
