/*
 * Shows the confirmation screen after an insurance purchase, filling its labels from the
 * navigation args and wiring buttons to finish the activity, share a screenshot of the content or
 * return to the insurance screen. Koin supplies the collaborators, and the top bar helper and
 * presenter are scoped to this fragment's lifecycle. The presenter receives this fragment as its
 * view and reports back through the override methods. presenter.start() runs last in
 * onViewCreated, after the top bar, buttons and labels are set up.
 */
package com.jalmevex.mobile.ui.insurance.success

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.jalmevex.mobile.R
import com.jalmevex.mobile.ui.base.bindingfragment.BindingFragment
import org.joda.time.LocalDateTime
import org.koin.android.ext.android.inject
import org.koin.androidx.scope.lifecycleScope
import org.koin.core.parameter.parametersOf
import unnamed.CurrencyFormatter
import unnamed.FacebookAnalyticsLogger
import unnamed.InsuranceDetailsViewModel
import com.jalmevex.mobile.databinding.InsuranceSuccessBinding
import unnamed.InsuranceSuccessFragmentArgs
import unnamed.InsuranceSuccessPresenter
import unnamed.InsuranceSuccessView
import unnamed.ListItemContract
import unnamed.TopBarConfigurator
import unnamed.dayMonthAbbrevYearTimeFormat
import unnamed.getFormattedString
import unnamed.lazyFragment
import unnamed.onThrottledClick
import unnamed.makeVisible
import unnamed.shareScreenshot
import unnamed.showLoadingDialog

class InsuranceSuccessFragment :
    BindingFragment<InsuranceSuccessBinding>(InsuranceSuccessBinding::inflate),
    InsuranceSuccessView {

    private val screenTracker by lifecycleScope.inject<ListItemContract>()
    /**
     * Obtained through activityViewModels, so the instance is owned by the host activity and
     * shared with any other fragment of that activity that requests it.
     */
    override val viewModel: InsuranceDetailsViewModel by activityViewModels()
    private val navController by lazyFragment { findNavController() }
    private val args by navArgs<InsuranceSuccessFragmentArgs>()
    private val amountFormatter by inject<CurrencyFormatter>()
    /**
     * Built with the host activity as a parameter, so it is first resolved in onViewCreated, once
     * the fragment is attached.
     */
    private val topBarConfigurator by lifecycleScope.inject<TopBarConfigurator> { parametersOf(requireActivity()) }
    /**
     * Passing this fragment makes it the presenter's InsuranceSuccessView.
     */
    private val presenter by lifecycleScope.inject<InsuranceSuccessPresenter> { parametersOf(this) }
    private val analyticsEventLogger by inject<FacebookAnalyticsLogger>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        topBarConfigurator.setup()
        // Back in the toolbar finishes the whole activity rather than popping this fragment.
        topBarConfigurator.toolbarHolder.toolbar.setBackButtonAction {
            activity?.finish()
        }

        with(binding) {
            proceedButton.onThrottledClick { activity?.finish() }
            closeButton.onThrottledClick { activity?.finish() }

            shareButton.onThrottledClick {
                shareScreenshot(requireContext(), binding.content)
            }

            newTransactionButton.onThrottledClick {
                // inclusive = false keeps insuranceFragment on the stack and removes every
                // destination above it, so the user lands back on that screen.
                navController.popBackStack(R.id.insuranceFragment, false)
            }

            with(args) {
                insuranceTextLabel.text = insurance.title
                transactionIdTextLabel.text = transactionId.toString()
                // The date shown is the device's current local time when the view is created, not
                // a time carried in the args.
                transactionDateTextLabel.text = LocalDateTime.now().toString(dayMonthAbbrevYearTimeFormat)
                val logo = insurance.logo
                if (logo != null) {
                    productLogoImage.setImageDrawable(ContextCompat.getDrawable(requireContext(), logo))
                } else {
                    // With no logo resource, the first character of the provider name is shown
                    // instead.
                    logoText.text = insurance.providerName[0].toString()
                }
            }
        }

        presenter.start()
    }

    override fun showAmountWithCurrency(amount: Double, nextPaymentDate: String) {
        binding.paymentSummaryDescription.makeVisible()
        // The formatted amount and the next payment date fill the placeholders of the summary
        // string resource.
        binding.paymentSummaryDescription.text =
            resources.getFormattedString(
                R.string.insurance_life_payment_summary_description,
                amountFormatter.formatCurrency(amount),
                nextPaymentDate
            )
    }

    override fun showBalance(amount: Double) {
        with(binding) {
            amountTextLabel.text = amountFormatter.formatCurrency(amount)
        }
    }

    override fun showLoading() {
        requireActivity().showLoadingDialog()
    }

    override fun hideDialog() {
        // Records the screen as "Insurance - success" and logs a purchase event with the insurance
        // title and amount taken from the args.
        screenTracker.launchTarget(requireActivity(), "Insurance - success")
        analyticsEventLogger.logPurchase("insurance", args.insurance.title, args.insurance.amount)
    }

    override fun showError() {
        binding.claimCertificateLabel.text = getString(R.string.insurance_sunlife_claims_disclaimer)
    }
}
