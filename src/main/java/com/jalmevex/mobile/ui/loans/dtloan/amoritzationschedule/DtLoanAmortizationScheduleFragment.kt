/*
 * Shows the repayment schedule of one availed loan, chosen by the loanId navigation argument. Once
 * the view exists, the fragment asks the presenter for that loan, and asks again after a login
 * refresh. The overridden view methods write the results into the binding: due date, pending
 * amount, a list of instalments, progress text and a step indicator. onDestroyView detaches the
 * list adapter and then calls the presenter's onFinish.
 */
package com.jalmevex.mobile.ui.loans.dtloan.amoritzationschedule

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.FragmentJalmevexLoanAmortizationScheduleBinding
import com.jalmevex.mobile.domain.loans.AvailedDtLoanModel
import com.jalmevex.mobile.ui.loans.dtloan.amoritzationschedule.adapter.DtLoanAmortizationAdapter
import org.koin.android.ext.android.inject
import org.koin.androidx.scope.lifecycleScope
import org.koin.core.KoinComponent
import org.koin.core.parameter.parametersOf
import unnamed.AvailedDtLoanView
import unnamed.BaseSnackbarFragment
import unnamed.DtLoanAmortizationModel
import unnamed.DtLoanAvailedDetailsFragmentArgs
import unnamed.IndicatorPresenter
import unnamed.StepNavigationCallbacks
import unnamed.TimerListener
import unnamed.TopBarConfigurator
import unnamed.hide
import unnamed.lifecycleLazy
import unnamed.show

class DtLoanAmortizationScheduleFragment :
    BaseSnackbarFragment<FragmentJalmevexLoanAmortizationScheduleBinding>(
        FragmentJalmevexLoanAmortizationScheduleBinding::inflate
    ), AvailedDtLoanView, StepNavigationCallbacks {

    /**
     * The presenter lives in the fragment's lifecycle scope and gets this fragment as its
     * injection parameter.
     */
    private val presenter: TimerListener by lifecycleScope.inject { parametersOf(this) }
    private val navController by lifecycleLazy { findNavController() }
    private val loanService: KoinComponent by inject()
    /**
     * This and the indicator configurator below both need the hosting activity, so they must first
     * be read only while the fragment is attached, because requireActivity throws otherwise.
     */
    private val topBarConfigurator: TopBarConfigurator by lifecycleScope.inject { parametersOf(requireActivity()) }
    private val navArgs by navArgs<DtLoanAvailedDetailsFragmentArgs>()
    private val scheduleAdapter: DtLoanAmortizationAdapter by lifecycleScope.inject()
    private val indicatorConfigurator: IndicatorPresenter by lifecycleScope.inject { parametersOf(requireActivity()) }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Called after super so the binding exists before any result reaches the view.
        presenter.onTick(navArgs.loanId)
    }

    override fun showEmpty() {
        binding.dueDateTextLabel.text =
            getString(R.string.dtloans_immediate_payment_status)
    }

    override fun showLoading() {
        binding.progressView.show()
    }

    override fun hideLoading() {
        binding.progressView.hide()
    }

    override fun showLoanDetail(dtLoanModel: AvailedDtLoanModel) = with(binding) {
        dueDateTextLabel.text = dtLoanModel.dueDate
        amountTextLabel.text = dtLoanModel.totalPendingPayment
    }

    /**
     * The adapter is attached again on every call, and its items are swapped as a whole;
     * notifyDataSetChanged redraws every row because no diff is computed.
     */
    override fun showLoans(amortizations: List<DtLoanAmortizationModel>) {
        binding.scheduleRecycler.adapter = scheduleAdapter
        scheduleAdapter.items = amortizations
        scheduleAdapter.notifyDataSetChanged()
    }

    override fun showRetry() {
        binding.dueDateGroup.hide()
        binding.paymentProgressLabel.text =
            getString(R.string.dt_loans_payment_complete)
    }

    override fun showStep(step: Int) {
        binding.paymentProgressIndicator.setProgress(step, true)
    }

    override fun onActivityReady() {
        topBarConfigurator.setTitle(getString(R.string.dt_loans_amortization_schedule))
        topBarConfigurator.topBar.navigation.setBackButtonAction { navController.popBackStack() }
        // The indicator is set to retry, hidden and then shown, so it ends with its content
        // visible and with no icon.
        indicatorConfigurator.indicatorContainer.showRetry()
        indicatorConfigurator.indicatorContainer.hideContent()
        indicatorConfigurator.indicatorContainer.showContent()
        indicatorConfigurator.indicatorContainer.setIcon(null)
    }

    /**
     * Going back a step does nothing here, while onNext leaves the screen.
     */
    override fun onPrevious() {
        // no-op
    }

    override fun onNext() {
        navController.popBackStack()
    }

    override fun showDetails(
        paid: String,
        total: String
    ) {
        // The paid and total strings fill the two format arguments of the progress label.
        binding.paymentProgressTextLabel.text =
            getString(R.string.dt_loans_payment_progress_label, paid, total)
    }

    override fun onLoginRefreshed() {
        presenter.onTick(navArgs.loanId)
    }

    override fun onDestroyView() {
        // The adapter is cleared before super so it no longer references the RecyclerView being
        // destroyed.
        binding.scheduleRecycler.adapter = null
        presenter.onFinish()
        super.onDestroyView()
    }
}
