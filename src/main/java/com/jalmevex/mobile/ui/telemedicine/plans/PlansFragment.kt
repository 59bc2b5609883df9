/*
 * Shows a two-page plans pager whose tabs live in the activity's top bar. The presenter switches
 * swiping and tabs on or off, shows or hides the cancelled banner, and can jump to the second
 * page. Setup in onActivityReady builds the pager and tab mediator, then the top bar, then runs
 * the presenter checks; onDestroyView detaches and clears them.
 */
package com.jalmevex.mobile.ui.telemedicine.plans

import androidx.fragment.app.activityViewModels
import com.google.android.material.tabs.TabLayoutMediator
import com.jalmevex.mobile.R
import com.jalmevex.mobile.ui.base.bindingfragment.BindingFragment
import org.koin.androidx.scope.lifecycleScope
import org.koin.core.parameter.parametersOf
import unnamed.PlansPresenterContract
import unnamed.ActivityProvider
import com.jalmevex.mobile.databinding.FragmentPlansBinding
import unnamed.PlansPagerAdapter
import unnamed.PlansView
import unnamed.TelemedicineSummaryViewModel
import unnamed.TopBarConfigurator
import unnamed.getStrings
import unnamed.hide
import unnamed.show
import unnamed.viewLazy

class PlansFragment : BindingFragment<FragmentPlansBinding>(FragmentPlansBinding::inflate), PlansView {
    private val topBarConfigurator by viewLazy { TopBarConfigurator(requireActivity() as ActivityProvider) }
    override val viewModel: TelemedicineSummaryViewModel by activityViewModels()
    private val presenter: PlansPresenterContract by lifecycleScope.inject { parametersOf(this) }
    private var tabLayoutMediator: TabLayoutMediator? = null

    override fun onActivityReady() {
        with(binding) {
            // Swiping stays off until the presenter calls enableSwiping.
            viewPager.isUserInputEnabled = false
            viewPager.adapter = PlansPagerAdapter(this@PlansFragment)
        }

        // Each tab's title is picked from the two title strings by page position, so the adapter
        // should not offer more than two pages.
        tabLayoutMediator = TabLayoutMediator(topBarConfigurator.getTabLayout(), binding.viewPager) { tab, position ->
            tab.text = resources.getStrings(R.string.telemedicine_tab_title_1, R.string.telemedicine_tab_title_2)[position]
        }.also { it.attach() }

        with(topBarConfigurator) {
            // The tabs sit in the activity's top bar, so they are hidden before the activity
            // finishes.
            activityProvider.getTopBar().setBackButtonAction {
                hideTabs()
                requireActivity().finish()
            }
            setTitle(getString(R.string.home_telemedicine))
        }

        // These checks can call back into the view (banner, swiping, second tab), so the pager and
        // tabs are set up first.
        presenter.checkIfHistoryIsEmpty()
        presenter.checkIfFromSummary()
        presenter.onError()
    }

    override fun showCancelledBanner() {
        binding.cancelledBannerGroup.show()
    }

    override fun hideCancelledBanner() {
        binding.cancelledBannerGroup.hide()
    }

    override fun enableSwiping() {
        topBarConfigurator.showTabs()
        binding.viewPager.isUserInputEnabled = true
    }

    override fun disableSwiping() {
        topBarConfigurator.hideTabs()
        binding.viewPager.isUserInputEnabled = false
    }

    override fun showSecondTab() {
        // Passing false jumps to the page without a scroll animation.
        binding.viewPager.setCurrentItem(1, false)
    }

    /**
     * The mediator is detached and the adapter dropped before super, so the shared tab layout and
     * the pager stop referring to this fragment's view.
     */
    override fun onDestroyView() {
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
        binding.viewPager.adapter = null
        presenter.onComplete()
        super.onDestroyView()
    }
}
