/*
 * Shows the details of a completed transaction, filled from the activity-scoped loan view model
 * and the transaction id passed as navigation arguments. A presenter is injected with this
 * fragment as its view. When the view is created, the fragment asks the presenter to refresh loan
 * details, and the presenter then calls back into the overridden view methods. Those methods
 * toggle the summary text, drive the activity's shared indicator container, log analytics, pop
 * navigation or finish the activity. Button clicks are forwarded straight to presenter methods.
 */
package com.jalmevex.mobile.ui.loans.dtloan.advancepayment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.jalmevex.mobile.R
import org.joda.time.LocalDateTime
import org.koin.androidx.scope.lifecycleScope
import org.koin.core.parameter.parametersOf
import unnamed.BaseSnackbarFragment
import unnamed.BaseView
import unnamed.ContractMarker
import unnamed.DateTimeSettings
import unnamed.DtLoanAdvancePaymentSuccessArgs
import unnamed.LoanDetailsRefreshView
import unnamed.DtLoanFormViewModel
import com.jalmevex.mobile.databinding.FragmentJalmevexLoanAdvancePaymentSuccessBinding
import unnamed.IndicatorPresenter
import unnamed.LoansView
import unnamed.TopBarConfigurator
import unnamed.getStringWithArgs
import unnamed.setDebouncedClickListener
import unnamed.hide
import unnamed.show
import unnamed.hideKeyboard
import unnamed.lifecycleLazy
import unnamed.prepare

class DtLoanAdvancePaymentSuccessFragment : BaseSnackbarFragment<FragmentJalmevexLoanAdvancePaymentSuccessBinding>(
        FragmentJalmevexLoanAdvancePaymentSuccessBinding::inflate
), LoansView, BaseView {

    /**
     * The fragment itself is passed as the parameter, so the presenter can call the view methods
     * below.
     */
    private val presenter: LoanDetailsRefreshView by lifecycleScope.inject {
        parametersOf(this)
    }

    /**
     * activityViewModels shares one instance across fragments of the same activity, so
     * availedDtLoanModel holds whatever an earlier screen stored there.
     */
    private val viewModel: DtLoanFormViewModel by activityViewModels()
    private val navArgs by navArgs<DtLoanAdvancePaymentSuccessArgs>()
    private val navController: NavController by lifecycleLazy { findNavController() }
    private val topBarConfigurator: TopBarConfigurator by lifecycleScope.inject { parametersOf(requireActivity()) }
    private val analytics: ContractMarker by lifecycleScope.inject()
    private val indicatorConfigurator: IndicatorPresenter by lifecycleScope.inject { parametersOf(requireActivity()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The refresh starts after super.onViewCreated, so binding exists when the presenter calls
        // back into methods that read it.
        presenter.refreshLoanDetails()
        binding.closeButton.setDebouncedClickListener { presenter.onBackPressed() }
        binding.shareButton.setDebouncedClickListener { presenter.onRetry() }
        binding.goToLoanButton.setDebouncedClickListener { presenter.onDismiss() }

        binding.goToLoanButton.prepare()
    }

    override fun showProgress() {
        binding.paymentSummaryDescription.hide()
    }

    override fun hideProgress() {
        indicatorConfigurator.indicatorContainer.showProgress()
    }

    override fun showEmptyState() {
        indicatorConfigurator.indicatorContainer.hideContent()
    }

    override fun onRefresh() {
        navController.popBackStack()
    }

    override fun showContent() {
        analytics.launchTarget(requireActivity(), "DT Loans - Advance Payment Success")
    }

    override fun onLifecycleCreate() {
        with(topBarConfigurator) {
            show()
            configure()
        }

        // The indicator container is injected with the activity, so these settings (retry shown,
        // content hidden, icon cleared) act on activity-level UI each time this callback runs.
        with(indicatorConfigurator.indicatorContainer) {
            showRetry()
            hideContent()
            setIcon(null)
        }
    }

    override fun showError(nextPaymentDate: String) {
        binding.paymentSummaryDescription.show()
        // nextPaymentDate comes from the presenter, while the amount is read from the shared model
        // at the moment of the call.
        binding.paymentSummaryDescription.text = resources.getStringWithArgs(R.string.dt_loan_success_body, viewModel.availedDtLoanModel?.totalPendingPayment, nextPaymentDate)
    }

    override fun onLoginRefreshed() {
        presenter.refreshLoanDetails()
    }

    override fun getState(): DtLoanFormViewModel = viewModel

    override fun clearError() {
        binding.amountTextLabel.text = viewModel.availedDtLoanModel?.totalPendingPayment

        // This is the device's current local time when clearError runs, not a time stored with the
        // transaction.
        binding.transactionDateTextLabel.text = LocalDateTime.now().toString(DateTimeSettings.dayMonthAbbrevYearTimeFormat)
        // The !! throws NullPointerException if the model or loanName is null, while the other
        // labels simply take a null value.
        binding.productName.text = viewModel.availedDtLoanModel?.loanName!!
        binding.accountNumberTextLabel.text = viewModel.availedDtLoanModel?.loanNumber

        binding.transactionIdTextLabel.text = navArgs.transactionId.toString()
    }

    fun onNext() {
        presenter.onBackPressed()
    }

    override fun dismissKeyboard() {
        requireContext().hideKeyboard(binding.content)
    }

    override fun finishScreen() {
        // Finishing the activity closes this screen together with the rest of the activity,
        // whereas onRefresh pops only this destination.
        requireActivity().finish()
    }

    // Nothing to do on this screen.
    fun onDismissed() {}
}
