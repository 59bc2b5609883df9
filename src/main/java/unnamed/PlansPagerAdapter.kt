/*
 * Provides the two pages of the plans view pager: position 0 creates a new available plans
 * fragment and position 1 a new availed plans fragment.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.jalmevex.mobile.ui.telemedicine.plans.available.AvailablePlansFragment
import com.jalmevex.mobile.ui.telemedicine.plans.availed.AvailedPlansFragment

class PlansPagerAdapter(parentFragment: Fragment) : FragmentStateAdapter(parentFragment) {
    /**
     * Bounds the positions createFragment accepts; any other position throws
     * IllegalStateException.
     */
    override fun getItemCount(): Int = 2
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> {
                AvailablePlansFragment()
            }
            1 -> {
                AvailedPlansFragment()
            }
            else -> error("Position $position out of bounds. Max is $itemCount.")
        }
    }

}
