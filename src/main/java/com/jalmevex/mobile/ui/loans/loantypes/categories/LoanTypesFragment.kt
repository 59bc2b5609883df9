/*
 * Shows loan category cards in a four-column grid inside a parent fragment, and sends card, button
 * and deep-link events to a presenter from the Koin scope that receives this fragment as its view.
 * The presenter calls back into the view methods here. Each one toggles views in this layout,
 * opens a bottom sheet or another activity, or forwards to the parent fragment. When login is
 * refreshed, the adapter callbacks are cleared and reattached around a presenter restart. On view
 * destruction the recycler adapter is detached before the presenter is told.
 */
package com.jalmevex.mobile.ui.loans.loantypes.categories

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.FragmentLoansTypesBinding
import com.jalmevex.mobile.domain.loans.LoanCategoryCardModel
import com.jalmevex.mobile.ui.creditscore.CreditScoringActivity
import com.jalmevex.mobile.ui.loans.loantypes.categories.bottomsheet.DtLoanActiveBottomSheet
import org.koin.core.parameter.parametersOf
import unnamed.BaseSnackbarFragment
import unnamed.ContractMarker
import unnamed.LoanCategoriesView
import unnamed.LoanCategoryCardListener
import unnamed.LoanCategoryView
import unnamed.LoanFormState
import unnamed.StepNavigationCallbacks
import unnamed.TopBarConfigurator
import unnamed.clearDeepLink
import unnamed.getDeepLink
import unnamed.hasDeepLink
import unnamed.hide
import unnamed.koinScope
import unnamed.setOnClickWithDelay
import unnamed.show
import unnamed.underline

class LoanTypesFragment : BaseSnackbarFragment<FragmentLoansTypesBinding>(
    FragmentLoansTypesBinding::inflate
), LoanCategoryView, StepNavigationCallbacks, DtLoanActiveBottomSheet.DtLoanActiveListener {

    /**
     * Scoped to the host activity and returned by getRouter, so step navigation state is shared
     * with other fragments of that activity.
     */
    private val activityViewModel: LoanFormState by activityViewModels()

    /**
     * Koin builds the presenter with this fragment as its parameter. Mode NONE skips lazy
     * synchronisation, so these delegates must be read from a single thread.
     */
    private val presenter: LoanCategoryCardListener by lazy(LazyThreadSafetyMode.NONE) { koinScope().get { parametersOf(this) } }
    private val adapter: LoanCategoriesAdapter by lazy(LazyThreadSafetyMode.NONE) { koinScope().get<LoanCategoriesAdapter>() }
    private val analyticsTracker: ContractMarker by lazy(LazyThreadSafetyMode.NONE) { koinScope().get<ContractMarker>() }
    private val topBarConfigurator: TopBarConfigurator by lazy(LazyThreadSafetyMode.NONE) {
        // The configurator is bound to the current activity, so first access needs an attached
        // fragment; otherwise requireActivity throws.
        koinScope().get<TopBarConfigurator> { parametersOf(requireActivity()) }
    }

    override fun getRouter(): LoanFormState = activityViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            loanTypesRecycler.layoutManager = GridLayoutManager(requireContext(), 4)
            loanTypesRecycler.adapter = adapter
            // Marketplace taps pass the tapped model to onCategoryClicked. The other card kind
            // calls onCardBound with no argument, the same call the loans deep link makes.
            adapter.onMarketplaceCategoryClick = { category -> presenter.onCategoryClicked(category) }
            adapter.onDtLoanClick = {
                presenter.onCardBound()
            }

            goHomeFromEmptyStateButton.setOnClickWithDelay { onNext() }
            goHomeFromEmptyStateButton.underline()
            activateCreditScoringButton.setOnClickWithDelay {
                presenter.onCardRecycled()
            }
        }

        // Called only after every click handler above is wired.
        presenter.onCardCreated()
    }

    override fun onLoginRefreshed() {
        // Drops the handlers, restarts the presenter with the same onCardExpanded and
        // onCardCreated calls used on destroy and create, then reattaches the handlers set in
        // onViewCreated.
        adapter.apply {
            onMarketplaceCategoryClick = null
            onDtLoanClick = null
        }
        presenter.onCardExpanded()
        presenter.onCardCreated()
        adapter.onMarketplaceCategoryClick = { category -> presenter.onCategoryClicked(category) }
        adapter.onDtLoanClick = {
            presenter.onCardBound()
        }
    }

    override fun showError() {
        binding.progressView.show()
    }

    override fun hideError() {
        binding.progressView.hide()
    }

    override fun showNoNetwork() {
        binding.emptyState.hide()
    }

    override fun onNext() {
        requireActivity().finish()
    }

    override fun onPrevious() {}

    override fun showCategories(loanTypeTypes: List<LoanCategoryCardModel>) {
        // Replaces the whole list; notifyDataSetChanged rebinds every cell with no per-item
        // animation.
        adapter.categories = loanTypeTypes
        adapter.notifyDataSetChanged()
    }

    override fun clearCategories() {
        // Opens the credit scoring screen with both fromLoansPage and fromInside set to true.
        this.startActivity(
            CreditScoringActivity.createIntent(
                requireContext(),
                fromLoansPage = true,
                fromInside = true
            )
        )
    }

    /**
     * The parent must implement LoanCategoriesView. Any other parent, or none, throws
     * IllegalStateException instead of silently dropping the call; the same holds for the other
     * parent-forwarding methods below.
     */
    override fun showFilteredCategories(subcategories: List<LoanCategoryCardModel>) {
        (parentFragment as? LoanCategoriesView)?.showCategories(subcategories)
            ?: throw IllegalStateException("Parent fragment must implement LoanTypeSelectedListener")
    }

    override fun showEmptyState() {
        (parentFragment as? LoanCategoriesView)?.showEmptyState()
            ?: throw IllegalStateException("Parent fragment must implement LoanTypeSelectedListener")
    }

    override fun navigateBack() {
        binding.emptyState.show()
    }

    override fun refresh() {
        with(binding) {
            activateCreditScoringButton.show()
            creditScoreHeader.show()
            activateCreditScoringLabel.show()
        }
    }

    override fun onCheckLoanClicked() {
        presenter.onCardCollapsed()
    }

    override fun showLoading() {
        // Creates a new sheet on every call and adds it to this fragment's child manager, tagged
        // with its class name.
        val dtLoanActiveBottomSheet = DtLoanActiveBottomSheet()
        dtLoanActiveBottomSheet.show(childFragmentManager, DtLoanActiveBottomSheet::class.java.name)
    }

    override fun hideLoading() {
        with(binding) {
            activateCreditScoringButton.hide()
            creditScoreHeader.hide()
            activateCreditScoringLabel.hide()
        }
    }

    override fun showSuccess() {
        (parentFragment as? LoanCategoriesView)?.hideLoading()
            ?: throw IllegalStateException("Parent fragment must implement LoanTypeSelectedListener")
    }

    override fun onRetry() {
        // Passes the host activity and a fixed screen label to launchTarget.
        analyticsTracker.launchTarget(requireActivity(), "Loans - Loan types")
    }

    override fun onLifecycleCreate() {
        with(topBarConfigurator) {
            setTitle(getString(R.string.loans_title))
            // The top bar back arrow finishes the activity, matching onNext.
            activityProvider.getTopBar().setBackButtonAction { requireActivity().finish() }
        }

        val activity = requireActivity() as AppCompatActivity
        // Only a pending link containing the loans deep-link string is handled. It is cleared
        // before onCardBound runs. Links without that string are left in place.
        if (activity.hasDeepLink()) {
            val deepLinkUrl = activity.getDeepLink()
            if (deepLinkUrl.contains(getString(R.string.deep_link_jalmevex_loans))) {
                activity.clearDeepLink()
                presenter.onCardBound()
            }
        }
    }

    override fun openCategory(categoryId: Long) {
        (parentFragment as? LoanCategoriesView)?.openCategory(categoryId)
            ?: throw IllegalStateException("Parent fragment must implement LoanTypeSelectedListener")
    }

    override fun onDestroyView() {
        // Detaches the adapter from the recycler before super.onDestroyView, then lets the
        // presenter run its teardown call.
        binding.loanTypesRecycler.adapter = null
        presenter.onCardExpanded()
        super.onDestroyView()
    }

    companion object {
        private const val DEFAULT_POSITION = 0
    }
}
