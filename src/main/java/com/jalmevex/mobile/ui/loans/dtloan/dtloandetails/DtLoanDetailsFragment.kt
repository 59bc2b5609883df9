/*
 * Shows a user's pre-approved loan details and acts as the view that the injected presenter calls
 * back into. On view creation it asks the presenter for items, and the presenter answers through
 * these overrides. showPenaltyFees fills the eligible layout, the fee list and a bulleted
 * disclaimer. showEmptyState swaps to the non-eligible card, and the loading, navigation and error
 * callbacks toggle or move the screen. The penalty fee view model is shared at activity scope, and
 * the presenter is told to clear itself before the view is torn down.
 */
package com.jalmevex.mobile.ui.loans.dtloan.dtloandetails

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.jalmevex.mobile.R
import com.jalmevex.mobile.domain.loans.DtLoanPenaltyFeeLocalModel
import com.jalmevex.mobile.databinding.FragmentJalmevexLoanDetailsBinding
import org.koin.androidx.scope.lifecycleScope
import unnamed.BaseListener
import org.koin.core.parameter.parametersOf
import unnamed.ContractMarker
import unnamed.DtLoanDetailsContract
import unnamed.DtLoanFormViewModel
import unnamed.ActivityActionHandler
import unnamed.BaseConfirmationFragment
import unnamed.IndicatorPresenter
import unnamed.LoanPenaltyFeeView
import unnamed.OtherFeesAdapter
import unnamed.PreApprovedLoanDetailsModel
import unnamed.StepNavigationCallbacks
import unnamed.BulletSpan
import unnamed.TopBarConfigurator
import unnamed.applyBulletSpan
import unnamed.getTexts
import unnamed.hideView
import unnamed.lifecycleLazy
import unnamed.showView
import unnamed.throttledClick

/**
 * [DtLoanDetailsFragment] : This shows the details of the loan of user supplied by [DtLoanDetailsContract]
 */
class DtLoanDetailsFragment :
    BaseConfirmationFragment<FragmentJalmevexLoanDetailsBinding>(FragmentJalmevexLoanDetailsBinding::inflate),
    StepNavigationCallbacks, LoanPenaltyFeeView {

    /**
     * Resolved from the fragment's lifecycle scope with the hosting activity as a parameter, so
     * the first read needs the fragment to be attached.
     */
    private val topBarConfigurator: TopBarConfigurator by lifecycleScope.inject { parametersOf(requireActivity()) }
    private val navController by lifecycleLazy { findNavController() }
    private val analyticsTracker: ContractMarker by lifecycleScope.inject()
    private val otherLoansAdapter: OtherFeesAdapter by lifecycleScope.inject()
    private val indicatorConfigurator: IndicatorPresenter by lifecycleScope.inject { parametersOf(requireActivity()) }
    /**
     * The presenter receives this fragment as its parameter, which is how it reaches the view
     * callbacks below.
     */
    private val presenter: DtLoanDetailsContract by lifecycleScope.inject { parametersOf(this) }
    /**
     * activityViewModels returns the instance held by the activity, shared with other fragments
     * there. The JvmName keeps the property getter from clashing with the getPenaltyFeeModel
     * override.
     */
    @get:JvmName("penaltyFeeModelValue") private val penaltyFeeModel: DtLoanFormViewModel by activityViewModels()

    override fun getPenaltyFeeModel(): DtLoanFormViewModel = penaltyFeeModel

    override fun getResultHandler(): BaseListener = presenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading starts before the click handlers and the adapter are set up.
        presenter.showItems()
        // The apply button calls presenter.hideProgress and the other-loans button calls
        // presenter.showProgress.
        binding.dtLoansApplyButton.throttledClick { presenter.hideProgress() }
        binding.checkOtherLoansButton.throttledClick { presenter.showProgress() }
        binding.otherViewsRecycler.adapter = otherLoansAdapter
    }

    /**
     * There is no earlier step, so going back is a no-op.
     */
    override fun onPrevious() {}

    override fun onNext() {
        navController.navigateUp()
    }

    override fun showLoading() {
        binding.progressView.showView()
    }

    override fun hideLoading() {
        binding.progressView.hideView()
    }

    /**
     * After a login refresh the items are requested again, the same as on first load.
     */
    override fun onLoginRefreshed() {
        presenter.showItems()
    }

    override fun showContent() {
        // Moves forward to the personal details screen with an empty Bundle and no navigation
        // options.
        navController.navigate(R.id.action_dtLoanDetailsFragment_to_dtLoanPersonalDetailsFragment, Bundle(), null)
    }

    /**
     * Only the two penalty fee labels are hidden; the rest of the layout stays as it was.
     */
    override fun showError() {
        binding
            .penaltyFeeLabel
            .hideView()
        binding
            .penaltyFeeLabelText
            .hideView()
    }

    override fun navigateBack() {
        navController.navigateUp()
    }

    override fun onActivityReady() {
        topBarConfigurator.setTitle(getString(R.string.dt_loans_product_title))
        topBarConfigurator.topBarHost.topBar.setBackButtonAction { navController.navigateUp() }
        // The indicator is driven through retry, hide and show in this order, and its icon is then
        // cleared.
        indicatorConfigurator.indicatorContainer.showRetry()
        indicatorConfigurator.indicatorContainer.hideContent()
        indicatorConfigurator.indicatorContainer.showContent()
        topBarConfigurator.hideTabs()
        indicatorConfigurator.indicatorContainer.setIcon(null)
    }

    override fun showPenaltyFee(penaltyFee: DtLoanPenaltyFeeLocalModel) {
        // Both labels are made visible before their text is set; the percentage is formatted into
        // a string resource.
        binding.penaltyFeeLabel.showView()
        binding.penaltyFeeLabelText.showView()
        binding.penaltyFeeLabel.text = penaltyFee.fixedAmount
        binding.penaltyFeeLabelText.text = getString(R.string.dt_loan_unpaid_penalty_fee, penaltyFee.percentage)
    }

    override fun showPenaltyFees(preApprovedLoanDetailsModel: PreApprovedLoanDetailsModel) {
        // Hides the non-eligible card and shows the eligible group, the reverse of showEmptyState.
        binding.nonEligibleCardView.hideView()
        binding.groupEligible.showView()
        binding.loanAmountLabelText.text = preApprovedLoanDetailsModel.loanAmount
        binding.loanTermsLabel.text = preApprovedLoanDetailsModel.loanTerm
        binding.interestRateLabel.text = preApprovedLoanDetailsModel.interestRate
        binding.netLoansProceedsLabel.text = preApprovedLoanDetailsModel.netLoanProceeds
        binding.numberOfDeductionsLabel.text = preApprovedLoanDetailsModel.numberOfDeductions.toString()
        binding.deductionPerDueDateLabel.text = preApprovedLoanDetailsModel.deductionPerDueDate
        binding.totalRepaymentLabel.text = preApprovedLoanDetailsModel.totalRepayment
        binding.interestAmountLabel.text = preApprovedLoanDetailsModel.interestAmount
        otherLoansAdapter.fees = preApprovedLoanDetailsModel.fees
        // The fee list is replaced as a whole, so the full adapter is refreshed.
        otherLoansAdapter.notifyDataSetChanged()
        val disclaimerText = SpannableStringBuilder()
        // Two resources are read, so the loop below runs with indexes 0 and 1 and a size of 2.
        val disclaimers = resources.getTexts(
            R.string.dt_loans_interest_amount_disclaimer,
            R.string.dt_loan_penalty_fee_disclaimer
        )
        // Each disclaimer is appended as a dash bullet item
        disclaimers.forEachIndexed { index, disclaimer ->
            disclaimerText.append(
                disclaimer,
                BulletSpan("-", 30),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Each item's position and the total count are passed along, for example 0 of 2, then
            // 1 of 2.
            disclaimerText.applyBulletSpan(index, disclaimers.size)
        }
        binding
            .disclaimerBodyLabel
            .text = disclaimerText
    }

    override fun showEmptyState() {
        binding.groupEligible.hideView()
        binding.nonEligibleCardView.showView()
    }

    /**
     * The cast throws if the injected tracker does not also implement ActivityActionHandler.
     */
    override fun dismiss() {
        (analyticsTracker as ActivityActionHandler)
            .launchTarget(
                requireActivity(),
                "DT Loans - Loan Details"
            )
    }

    override fun onDestroyView() {
        // The presenter is cleared while the binding still exists, before super tears the view
        // down.
        presenter.showEmpty()
        super.onDestroyView()
    }
}
