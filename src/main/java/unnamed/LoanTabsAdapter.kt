/*
 * Supplies the two pages of the loans view pager and their tab labels: LoanTabsAdapter creates a
 * new fragment for each position, and LoanTabsConfigurator labels each tab from string resources.
 * Both depend on the same position order, 0 for loan types and 1 for applications, so the two when
 * blocks and getItemCount must change together.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.jalmevex.mobile.ui.loans.loantypes.applications.LoanApplicationsFragment
import com.jalmevex.mobile.ui.loans.loantypes.categories.LoanTypesFragment
import com.google.android.material.tabs.TabLayout
import com.jalmevex.mobile.R
import com.jalmevex.mobile.ui.loans.loantypes.LoanTypesTabFragment

class LoanTabsAdapter(parentFragment: Fragment) : FragmentStateAdapter(parentFragment) {

    override fun createFragment(position: Int): Fragment {
        // Any position other than 0 or 1 throws IllegalStateException through error.
        return when (position) {
            0 -> LoanTypesFragment()
            1 -> LoanApplicationsFragment()
            else -> error("Position $position out of bounds. Max is $itemCount.")
        }
    }

    /**
     * Must match the branches in createFragment and in LoanTabsConfigurator.onConfigureTab.
     */
    override fun getItemCount(): Int = 2
}

/**
 * Names the two loans tabs: the loan types, then the customer's own loans.
 */
class LoanTabsConfigurator(private val fragment: LoanTypesTabFragment) :
    com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = fragment.getString(
            when (position) {
                0 -> R.string.loans_tab_types
                1 -> R.string.loans_tab_applications
                else -> throw IllegalStateException("Position $position not supported in view pager")
            }
        )
    }
}
