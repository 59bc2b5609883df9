/*
 * Shows the loans screen as a ViewPager whose tabs are linked to the activity's top-bar tab
 * layout, and serves as the view that the injected presenter reports to. Loading starts once the
 * view is created. When the presenter reports data, the tabs appear and the navigation arguments
 * may select the second page. Other callbacks navigate elsewhere or finish the activity, and
 * destroying the view disposes any pending work.
 */
package com.jalmevex.mobile.ui.loans.loantypes

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.tabs.TabLayoutMediator
import com.jalmevex.mobile.R
import com.jalmevex.mobile.domain.loans.LoanCategoryCardModel
import org.koin.androidx.scope.lifecycleScope
import org.koin.core.parameter.parametersOf
import unnamed.BaseSnackbarFragment
import com.jalmevex.mobile.databinding.FragmentLoanTypesTabsBinding
import unnamed.IndicatorPresenter
import unnamed.LoanCategoriesView
import unnamed.LoanRequestView
import unnamed.LoanTabsAdapter
import unnamed.LoanTabsConfigurator
import unnamed.LoanTypesPresenter
import unnamed.LoanTypesTabFragmentArgs
import unnamed.StepNavigationCallbacks
import unnamed.TopBarConfigurator
import unnamed.fragmentLazy

class LoanTypesTabFragment : BaseSnackbarFragment<FragmentLoanTypesTabsBinding>(
    FragmentLoanTypesTabsBinding::inflate
),
    LoanRequestView,
    LoanCategoriesView,
    StepNavigationCallbacks {

    private val navigationController: NavController by fragmentLazy { findNavController() }
    /**
     * Koin creates these from the fragment's lifecycle scope on first use; the adapter and
     * presenter receive this fragment, and the bar and indicator helpers receive the activity.
     */
    private val loansTabsAdapter: LoanTabsAdapter by lifecycleScope.inject { parametersOf(this) }
    private val indicatorConfigurator: IndicatorPresenter by lifecycleScope.inject { parametersOf(requireActivity()) }
    private val topBarConfigurator: TopBarConfigurator by lifecycleScope.inject { parametersOf(requireActivity()) }
    private val presenter: LoanTypesPresenter by lifecycleScope.inject { parametersOf(this) }
    private val navArgs: LoanTypesTabFragmentArgs by navArgs()

    override fun showRequestSent() {
        with(topBarConfigurator) {
            showTabs()
        }

        // Opens the availed loans tab when the navigation arguments ask for it
        if(navArgs.checkAvailedLoans) {
            binding.viewPager.setCurrentItem(1)
        }
    }

    override fun showCategories(subcategories: List<LoanCategoryCardModel>) {
        // The list is stored as a typed array under the key subcategories, so the destination
        // receives an array, not a list.
        val subcategoriesArray: Array<LoanCategoryCardModel> = subcategories.toTypedArray()
        navigationController.navigate(
            R.id.action_loanTypesTabFragment_to_loanSubcategoriesFragment,
            bundleOf("subcategories" to subcategoriesArray),
            null
        )
    }

    override fun showEmptyState() {
        navigationController.navigate(R.id.action_loanTypesTabFragment_to_dtLoanDetailsFragment, Bundle(), null)
    }

    override fun hideLoading() {
        navigationController.navigate(R.id.action_loanTypesTabFragment_to_loanPreselectionFragment, Bundle(), null)
    }

    override fun openCategory(categoryId: Long) {
        navigationController.navigate(
            R.id.action_loanTypesTabFragment_to_dtLoanAvailedDetailsFragment,
            bundleOf("loanId" to categoryId),
            null
        )
    }

    override fun onLifecycleCreate() {
        with(binding) {
            viewPager.adapter = loansTabsAdapter
            // With state saving off, the pager does not restore its page after recreation; the
            // reset to page 0 below and showRequestSent choose the page instead.
            viewPager.isSaveEnabled = false
            // Swiping is disabled, so pages change only from code or from tab clicks handled by
            // the mediator.
            viewPager.isUserInputEnabled = false
            // Attaching needs the adapter already set, since the mediator rejects a pager without
            // one.
            TabLayoutMediator(
                topBarConfigurator.getTabLayout(),
                viewPager,
                LoanTabsConfigurator(this@LoanTypesTabFragment)
            ).attach()
        }

        binding.viewPager.setCurrentItem(0)
    }

    /**
     * Clearing first cancels any load still running, so only the new request can reach the view.
     */
    override fun onLoginRefreshed() {
        presenter.dispose()
        presenter.loadData()
    }

    override fun onResume() {
        super.onResume()

        val title = getString(R.string.loans_title)
        with(topBarConfigurator) {
            setTitle(title)
        }
        with(indicatorConfigurator) {
            indicatorContainer.showRetry()
            indicatorContainer.hideContent()
            indicatorContainer.showContent()
            indicatorContainer.setIcon(null)
        }
    }

    /**
     * Moving forward ends the hosting activity instead of navigating inside this graph, while
     * going back does nothing.
     */
    override fun onNext() {
        requireActivity().finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        presenter.loadData()
    }

    override fun onDestroyView() {
        // Detaching the adapter and disposing the presenter before super means the pager keeps no
        // reference to the scoped adapter and no late result calls showRequestSent on a destroyed
        // binding.
        binding.viewPager.adapter = null
        presenter.dispose()

        super.onDestroyView()
    }

    override fun onPrevious() = Unit
}
