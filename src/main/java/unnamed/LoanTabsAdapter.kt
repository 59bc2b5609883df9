package unnamed

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.jalmevex.mobile.ui.loans.loantypes.applications.LoanApplicationsFragment
import com.jalmevex.mobile.ui.loans.loantypes.categories.LoanTypesFragment

class LoanTabsAdapter(parentFragment: Fragment) : FragmentStateAdapter(parentFragment) {

    /**
     * Positions must stay in step with getItemCount. Any index other than 0 or 1 throws
     * IllegalStateException.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> LoanTypesFragment()
            1 -> LoanApplicationsFragment()
            else -> error("Position $position out of bounds. Max is $itemCount.")
        }
    }

    override fun getItemCount(): Int = 2
}
