/*
 * Shows the screen that confirms a loan was released. It reads the amount and the loan id from the
 * form view model shared across the activity and logs a screen view. The user can then close the
 * activity or open that loan's details. Its helpers come from this fragment's Koin scope, and the
 * ones that take the activity are resolved lazily, so they are only usable while the fragment is
 * attached.
 */
package com.jalmevex.mobile.ui.loans.dtloan.summary

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.FragmentJalmevexLoanSummaryBinding
import com.jalmevex.mobile.ui.base.bindingfragment.BindingFragment
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.scope.lifecycleScope
import org.koin.core.parameter.parametersOf
import unnamed.ContractMarker
import unnamed.DtLoanFormViewModel
import unnamed.IndicatorPresenter
import unnamed.TopBarConfigurator
import unnamed.fragmentLazy
import unnamed.onClick

class DtLoanSummaryFragment :
    BindingFragment<FragmentJalmevexLoanSummaryBinding>(FragmentJalmevexLoanSummaryBinding::inflate) {

    /**
     * Resolved on first use with the host activity as the scope parameter, and requireActivity
     * throws if the fragment is detached. LazyThreadSafetyMode.NONE assumes access only from the
     * main thread.
     */
    private val topBarConfigurator by lazy(LazyThreadSafetyMode.NONE) {
        lifecycleScope.get<TopBarConfigurator> { parametersOf(requireActivity()) }
    }
    private val navController by fragmentLazy { findNavController() }
    /**
     * Shared by the activity's fragments, so loanReleaseAmount and loanId hold what earlier steps
     * of the loan flow stored.
     */
    private val loanViewModel by activityViewModels<DtLoanFormViewModel>()
    private val analyticsTracker: ContractMarker by lazy(LazyThreadSafetyMode.NONE) { lifecycleScope.get() }
    private val indicatorConfigurator: IndicatorPresenter by lazy(LazyThreadSafetyMode.NONE) {
        lifecycleScope.get { parametersOf(requireActivity()) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analyticsTracker.launchTarget(requireActivity(), "DT Loans - Summary")
        binding.homeButton.onClick { requireActivity().finish() }

        // The release amount fills the format argument of the string resource.
        binding.loanSuccessBody.text =
            getString(R.string.dt_loan_summary_body, loanViewModel.loanReleaseAmount)
        binding.checkLoansButton.onClick {
            val bundle = Bundle()
            // The loan id travels to the details destination as the navigation argument keyed
            // loanId.
            bundle.putLong("loanId", loanViewModel.loanId)
            navController.navigate(
                R.id.action_dtLoanSummaryFragment_to_dtLoanAvailedDetailsFragment,
                bundle
            )
        }
    }

    /**
     * The indicator calls run before the top bar is set up. The top bar's back action, like the
     * home button, finishes the whole activity instead of popping the navigation stack.
     */
    override fun onActivityReady() {
        indicatorConfigurator.indicatorContainer.showRetry()
        indicatorConfigurator.indicatorContainer.hideContent()
        topBarConfigurator.setup()
        topBarConfigurator.activityProvider.getTopBar().setBackButtonAction {
            requireActivity().finish()
        }
    }

}
