/*
 * Shows one insurance category as pager tabs driven from the activity's shared top bar. The
 * category is resolved first and stored in the activity-scoped view model, because the tab adapter
 * and the title are both built from it. The top-bar tabs are then linked to the pager, and the
 * adapter is detached when the view goes away.
 */
package com.jalmevex.mobile.ui.insurance.list

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.tabs.TabLayoutMediator
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.FragmentInsuranceBinding
import com.jalmevex.mobile.domain.insurance.InsuranceCategory
import com.jalmevex.mobile.ui.base.bindingfragment.BindingFragment
import unnamed.ActivityProvider
import unnamed.InsuranceDetailsViewModel
import unnamed.InsuranceFragmentArgs
import unnamed.InsuranceListCallbacks
import unnamed.InsuranceTabsAdapter
import unnamed.TopBarConfigurator
import unnamed.fragmentLazy
import unnamed.getStringList

class InsuranceFragment : BindingFragment<FragmentInsuranceBinding>(FragmentInsuranceBinding::inflate), InsuranceListCallbacks {
    private val viewModel: InsuranceDetailsViewModel by activityViewModels()
    private val topBarConfigurator by fragmentLazy { TopBarConfigurator(requireActivity() as ActivityProvider) }
    private val navController by fragmentLazy { findNavController() }
    private val navArgs: InsuranceFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A category passed in the activity intent takes precedence over the navigation argument.
        val endedFromNoInternet = activity?.intent?.extras?.getSerializable("INSURANCE_CATEGORY") as? InsuranceCategory
        // Stored on the activity-scoped view model, so other screens of this activity read the
        // same category.
        viewModel.insuranceCategory = endedFromNoInternet ?: navArgs.insuranceCategory

        binding.viewPager.adapter = InsuranceTabsAdapter(this, viewModel.insuranceCategory!!)

        val insuranceTopBar = topBarConfigurator.getTabLayout()
        TabLayoutMediator(insuranceTopBar, binding.viewPager) { tab, position ->
            tab.text = resources.getStringList(R.string.insurance_tab_titles_1, R.string.insurance_tab_titles_2)[position]
        }.attach()

        with(topBarConfigurator) {
            activityProvider.getTopBar().setBackButtonAction {
                // The top bar is hidden before navigating up, since it is shared through the
                // activity rather than owned by this screen.
                hide()
                navController.navigateUp()
            }
            show()
            setTitle(
                when (viewModel.insuranceCategory!!) {
                    InsuranceCategory.LIFE -> getString(R.string.insurance_category_life_title)
                    InsuranceCategory.NON_LIFE -> getString(R.string.insurance_category_non_life_title)
                }
            )
        }
    }

    override fun resetToFirstTab() {
        binding.viewPager.currentItem = 0
    }

    override fun onDestroyView() {
        // Cleared before super so the pager drops its adapter, which holds this fragment, as the
        // view is destroyed.
        binding.viewPager.adapter = null
        super.onDestroyView()
    }
}
