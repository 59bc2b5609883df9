/*
 * Shows a vertical list of loan subcategories taken from the navigation arguments and passes each
 * tap to a presenter that was created with this fragment as its view. On view creation it fills
 * the injected adapter, adds a divider, sets up the top bar titled with the loan type name from
 * the activity-shared form state, hides the indicator content, and then tells the presenter that
 * loading has started. The step-flow callbacks either move up or open the preselection screen,
 * while the previous-step and login-refresh callbacks do nothing.
 */
package com.jalmevex.mobile.ui.loans.subcategories

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalmevex.mobile.R
import unnamed.ContractMarker
import com.jalmevex.mobile.databinding.FragmentLoanSubcategoriesBinding
import unnamed.BaseSnackbarFragment
import unnamed.StepNavigationCallbacks
import unnamed.IndicatorPresenter
import unnamed.TopBarConfigurator
import unnamed.LoanFormState
import unnamed.DividerItemDecoration
import unnamed.LoanCategoryListener
import unnamed.LoanSubcategoriesAdapter
import unnamed.LoanSubcategoriesFragmentArgs
import unnamed.LoanSubcategoriesView
import org.koin.androidx.scope.lifecycleScope
import org.koin.core.parameter.parametersOf

class LoanSubcategoriesFragment :
    BaseSnackbarFragment<FragmentLoanSubcategoriesBinding>(FragmentLoanSubcategoriesBinding::inflate),
    LoanSubcategoriesView,
    StepNavigationCallbacks {

    /**
     * Because it is scoped to the activity, the form state and its loan type name are the same
     * instance seen by other fragments of that activity.
     */
    private val sharedViewModel: LoanFormState by activityViewModels()
    /**
     * The presenter receives this fragment as a parameter, so it can call back into view methods
     * such as navigateToPreselection.
     */
    private val presenter: LoanCategoryListener by lifecycleScope.inject {
        parametersOf(this)
    }
    private val analyticsTracker: ContractMarker by lifecycleScope.inject()
    private val navArgs by navArgs<LoanSubcategoriesFragmentArgs>()

    private val subcategoriesAdapter: LoanSubcategoriesAdapter by lifecycleScope.inject()
    private val navController by lazy { findNavController() }
    /**
     * Built with the host activity rather than the fragment, so it acts on the activity's top bar.
     */
    private val topBarConfigurator: TopBarConfigurator by lifecycleScope.inject {
        parametersOf(requireActivity())
    }
    private val indicatorConfigurator: IndicatorPresenter by lifecycleScope.inject {
        parametersOf(requireActivity())
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Setup RecyclerView
        binding.subcategoryRecycler.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter =
                subcategoriesAdapter.apply {
                    // The items setter refreshes the adapter
                    items = navArgs.subcategories.toList()

                    onItemClickListener = { item ->
                        presenter.onLoanCategorySelected(item)
                    }
                }

            // Add divider
            addItemDecoration(
                DividerItemDecoration(
                    requireNotNull(ContextCompat.getDrawable(requireContext(), R.drawable.divider_line)),
                    requireContext(),
                ).apply {
                    horizontalInset = 0
                    verticalOffset = 0
                },
            )
        }

        topBarConfigurator.run {
            show()
            // The back action pops this destination off the stack.
            host.getTopBar().setBackButtonAction {
                navController.popBackStack()
            }
            setTitle(sharedViewModel.loanTypeName)
        }

        indicatorConfigurator.run {
            indicatorContainer.hideContent()
        }

        // This call comes last, so the list, click listener and top bar are already in place when
        // the presenter starts.
        presenter.onLoadingStarted()
    }

    override fun trackScreenView() {
        analyticsTracker.launchTarget(requireActivity(), "Loan Subcategories")
    }

    override fun onNext() {
        // Going to the next step navigates up to the previous destination instead of forward.
        navController.navigateUp()
    }

    override fun onPrevious() {
        // No-op
    }

    override fun navigateToPreselection() {
        // The destination is opened with an empty bundle and no navigation options.
        navController.navigate(
            R.id.action_loanSubcategoriesFragment_to_loanPreselectionFragment,
            Bundle(),
            null,
        )
    }

    /**
     * Hands out the activity-scoped state, so callers see the same form data as this screen.
     */
    override fun getViewModel(): LoanFormState = sharedViewModel

    override fun onLoginRefreshed() {
        // No-op
    }
}
