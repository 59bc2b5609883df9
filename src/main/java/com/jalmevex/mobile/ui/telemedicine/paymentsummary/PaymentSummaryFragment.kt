/*
 * Shows a telemedicine payment summary as the view side of a presenter, with the presenter and
 * other collaborators resolved through Koin. On view creation it wires button clicks to presenter
 * handlers, then asks the presenter to load the summary, details and actions. The presenter
 * answers through the overridden view methods, which toggle views, fill labels or navigate. Both
 * view models are scoped to the hosting activity, so data stored by earlier screens in the flow is
 * read here.
 */
package com.jalmevex.mobile.ui.telemedicine.paymentsummary

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.FragmentTelemedicinePaymentSummaryBinding
import com.jalmevex.mobile.ui.base.bindingfragment.BindingFragment
import java.util.Locale
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import org.koin.android.ext.android.inject
import org.koin.androidx.scope.lifecycleScope
import org.koin.core.parameter.parametersOf
import unnamed.BaseViewContract
import unnamed.CurrencyFormatter
import unnamed.PaymentSummaryPresenter
import unnamed.TelemedicinePersonalInfoViewModel
import unnamed.TelemedicineSummaryViewModel
import unnamed.TopBarConfigurator
import unnamed.TransferDetailsView
import unnamed.dayMonthAbbrevYearTimeFormat
import unnamed.fragmentLazy
import unnamed.getFormattedString
import unnamed.hide
import unnamed.invisible
import unnamed.onThrottledClick
import unnamed.show
import unnamed.fadeIn

class PaymentSummaryFragment: TransferDetailsView, BindingFragment<FragmentTelemedicinePaymentSummaryBinding>(FragmentTelemedicinePaymentSummaryBinding::inflate) {

    /**
     * Built with the hosting activity as a parameter, so it is first resolved only once the
     * fragment is attached, in onViewCreated.
     */
    private val topBarConfigurator: TopBarConfigurator by lifecycleScope.inject { parametersOf(requireActivity()) }
    private val analyticsTracker: BaseViewContract by lifecycleScope.inject()

    private val navController: NavController by fragmentLazy { findNavController() }

    /**
     * The presenter receives this fragment as its view, which is how its calls reach the overrides
     * below.
     */
    private val presenter: PaymentSummaryPresenter by lifecycleScope.inject { parametersOf(this) }

    private val transactionViewModel: TelemedicineSummaryViewModel by activityViewModels()
    private val sessionViewModel: TelemedicinePersonalInfoViewModel by activityViewModels()

    private val amountFormatter : CurrencyFormatter by inject()

    /**
     * Returns the activity-scoped summary view model itself, not a number; showLoading reads the
     * plan and code from it.
     */
    override fun getTransferAmount() = transactionViewModel

    override fun getTransferDetails() = sessionViewModel

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun showChannels() {
        binding.activationSpiel.hide()
    }

    override fun showConfirmation() {
        binding.paymentSummaryDescription.hide()
    }

    override fun showDatePicker() {
        // Inclusive false pops everything above the plan selection screen but keeps that screen on
        // top.
        navController.popBackStack(R.id.selectPlanFragment, false)
    }

    override fun showFavourites() {
        binding.viewProductButton.show()
    }

    override fun clearForm() {
        binding.viewProductButton.hide()
    }

    override fun showKeyboard() {
        binding.paymentSummaryDescription.show()
    }

    override fun goBack() {
        requireActivity().finish()
    }

    override fun setAmount(amount: Double) {
        binding.amountTextLabel.text = amountFormatter.formatCurrency(amount)
    }

    /**
     * Rate is added to today as months and printed in US format, e.g. rate 3 on the 10th of a
     * January gives "Apr 10" of that year; Joda clamps month ends, so the 31st plus one month
     * lands on the last day of February.
     */
    override fun showFeeAndRate(feeAmount: Double, rate: Int) {
        binding.paymentSummaryDescription.text = resources.getFormattedString(
            R.string.telemedicine_summary_description,
            amountFormatter.formatCurrency(feeAmount),
            LocalDate.now().plusMonths(rate).toString("MMM dd, yyyy", Locale.US)
        )
    }

    /**
     * Requires the plan model and its logo to be set, since the logo is forced non-null; the date
     * shown is the device's current time at this call.
     */
    override fun showLoading() {
        binding.productNameTextLabel.text = getTransferAmount().telemedicinePlanModel?.name
        binding.transactionIdTextLabel.text = getTransferAmount().code
        binding.transactionDateTextLabel.text = LocalDateTime.now().toString(dayMonthAbbrevYearTimeFormat)
        binding.productLogoImage.setImageDrawable(ContextCompat.getDrawable(requireContext(), getTransferAmount().telemedicinePlanModel?.logo!!))
        binding.goHomeButton.invisible()
    }

    override fun hideLoading() {
        binding.content.fadeIn()
    }

    override fun showReview() {
        navController.popBackStack(R.id.selectPlanFragment, false)
    }

    override fun showError() {
        navController.navigate(R.id.action_paymentSummaryFragment_to_telemedicineCodeFragment)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reports this screen under a fixed name when the view is created.
        analyticsTracker.launchTarget(requireActivity(), "Telemedicine - Payment Summary")
        binding.apply {
            shareButton.onThrottledClick { presenter.onShareClicked() }
            closeButton.onThrottledClick { presenter.onCloseClicked() }
            // Close and go-home both route to the same presenter handler.
            goHomeButton.onThrottledClick { presenter.onCloseClicked() }
            newTransactionButton.onThrottledClick { presenter.onNewTransactionClicked() }
            viewProductButton.onThrottledClick { presenter.onViewProductClicked() }
        }
        // Loading starts only after every click listener is set.
        presenter.loadSummary()
        presenter.loadDetails()
        presenter.loadActions()
        topBarConfigurator.configure()
        // The top bar back action finishes the whole activity, like goBack, instead of popping the
        // navigation stack.
        topBarConfigurator.activity.getTopBar().setBackButtonAction {
            requireActivity().finish()
        }
    }
}
