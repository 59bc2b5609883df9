/*
 * Shows a vertical list of loan items and serves as the view that the presenter calls back into
 * for progress, empty state, list data and navigation. The presenter, adapter, analytics and bar
 * configurators come lazily from this fragment's Koin scope. The activity-scoped form state is
 * shared with other screens, and its loanTypeName becomes the title on each resume. Adapter clicks
 * are wired and loading starts in onViewCreated. onDestroyView undoes that wiring before the view
 * goes away.
 */
package com.jalmevex.mobile.ui.loans.listing

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.FragmentLoansListingBinding
import unnamed.*
import org.koin.androidx.scope.lifecycleScope
import org.koin.core.parameter.parametersOf

class LoanListingFragment :
    BaseSnackbarFragment<FragmentLoansListingBinding>(FragmentLoansListingBinding::inflate),
    LoanListingView,
    StepNavigationCallbacks {

    private val viewModel: LoanFormState by activityViewModels()

    /**
     * These live in this fragment's Koin scope.
     */
    private val presenter: LoanListingPresenterContract by lifecycleScope.inject {
        // The fragment itself is handed to the presenter, so the presenter can reach the
        // LoanListingView callbacks below.
        parametersOf(
            this
        )
    }

    private val adapter: LoanListingAdapter by lifecycleScope.inject()

    private val analytics: ContractMarker by lifecycleScope.inject()

    private val navController: NavController by fragmentLazy { findNavController() }

    /**
     * Resolved on first use in onResume, when requireActivity no longer throws.
     */
    private val indicatorConfigurator: IndicatorPresenter by lifecycleScope.inject {
        parametersOf(
            requireActivity()
        )
    }

    private val topBarConfigurator: TopBarConfigurator by lifecycleScope.inject {
        parametersOf(
            requireActivity()
        )
    }

    override fun onResume() {
        super.onResume()
        topBarConfigurator.setTitle(getCategoryPresenter().loanTypeName)
        // Reset on every resume, so the back button always pops this screen.
        topBarConfigurator.host.getTopBar().setBackButtonAction {
            navController.popBackStack()
        }

        indicatorConfigurator.indicatorContainer.showRetry()
        indicatorConfigurator.indicatorContainer.hideContent()
        indicatorConfigurator.indicatorContainer.showContent()
        indicatorConfigurator.indicatorContainer.setIcon(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clicks reach this through ViewHolderClickLambda, which passes the bound item to
        // showPaymentSummary.
        adapter.onItemClickListener = presenter::showPaymentSummary
        with(binding.loanRecycler) {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            // Inside this block a bare `adapter` would mean the RecyclerView's own property, so
            // the field needs the qualified reference.
            adapter = this@LoanListingFragment.adapter
        }

        with(binding.exploreOthersButton) {
            setDebouncedClickListener {
                presenter.showPaymentSuccess()
            }
            ensureClickable()
        }
        // Runs after the list and button are wired, so the presenter's callbacks find them ready.
        presenter.showPaymentForm()
    }

    override fun onPrevious() {
        // no-op
    }

    override fun onNext() {
        navController.navigateUp()
    }

    override fun getCategoryPresenter(): LoanFormState = viewModel

    override fun showContent() {
        binding.emptyState.hide()
    }

    override fun showRetry() {
        binding.emptyState.show()
    }

    override fun showEmptyState() {
        navController.navigate(
            R.id.action_loanListingFragment_to_loanListingDetailsFragment,
            Bundle(),
            null
        )
    }

    override fun showRefresh() {
        binding.progressView.show()
    }

    override fun hideRefresh() {
        binding.progressView.hide()
    }

    override fun onLoginRefreshed() {
        // Runs the same teardown as onDestroyView and then the start call from onViewCreated, so
        // the presenter begins again.
        presenter.hidePaymentForm()
        presenter.showPaymentForm()
    }

    override fun showLoanCategories(data: List<LoanListingModel>) {
        // The adapter's items setter refreshes the list itself.
        with(adapter) {
            this.items = data
        }
    }

    override fun onLoadStarted() {
        navController.popBackStack()
    }

    override fun onLoadFinished() {
        analytics.launchTarget(requireActivity(), ANALYTICS_LAUNCH_TARGET)
    }

    override fun onDestroyView() {
        // The adapter lives in the fragment scope and can outlive the view, so its links to the
        // presenter and to the recycler are dropped here.
        adapter.onItemClickListener = null
        binding.loanRecycler.adapter = null
        presenter.hidePaymentForm()
        super.onDestroyView()
    }

    companion object {
        /**
         * Label passed to launchTarget when loading finishes.
         */
        internal const val ANALYTICS_LAUNCH_TARGET = "Loans - Loan listing"
    }
}
