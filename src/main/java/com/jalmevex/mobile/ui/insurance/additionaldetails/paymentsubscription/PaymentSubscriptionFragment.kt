/*
 * Lets the user pick a monthly or yearly insurance payment and carries that choice through
 * confirmation to submission. The activity-scoped InsuranceDetailsViewModel, exposed as router,
 * holds the insurance model and any stored payment type, and the presenter is built with this
 * fragment as its view. Each selection sends its price and type to the presenter, which answers
 * through the view callbacks below: loading state, amounts, the description text, progress, the
 * confirmation dialog and navigation. Confirming the dialog calls submitPayment, and
 * showInsuranceDetails then moves on to the success screen.
 */
package com.jalmevex.mobile.ui.insurance.additionaldetails.paymentsubscription

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.text.toSpannable
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.FragmentInsurancePaymentSubscriptionBinding
import com.jalmevex.mobile.domain.insurance.InsuranceDetailsModel
import com.jalmevex.mobile.domain.insurance.InsurancePaymentType
import com.jalmevex.mobile.ui.insurance.confirmation.InsuranceConfirmationDialog
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat
import org.koin.androidx.scope.lifecycleScope
import org.koin.core.parameter.parametersOf
import unnamed.BaseConfirmationFragment
import unnamed.BaseListener
import unnamed.PaymentSubscriptionView
import unnamed.InsuranceDetailsViewModel
import unnamed.ListItemContract
import unnamed.PaymentSubscriptionContract
import unnamed.TopBarConfigurator
import unnamed.fragmentLazy
import unnamed.getFormattedText
import unnamed.hide
import unnamed.linkifyText
import unnamed.setDebouncedClick
import unnamed.show
import java.util.Locale

class PaymentSubscriptionFragment : BaseConfirmationFragment<FragmentInsurancePaymentSubscriptionBinding>(
    FragmentInsurancePaymentSubscriptionBinding::inflate
), PaymentSubscriptionView, InsuranceConfirmationDialog.Listener {

    /**
     * Scoped to the activity, so other fragments of the same activity share the insurance model
     * and payment type held here.
     */
    private val viewModel: InsuranceDetailsViewModel by activityViewModels()

    /**
     * The presenter gets this fragment as a parameter, which is how its calls reach the view
     * methods below.
     */
    private val presenter: PaymentSubscriptionContract by lifecycleScope.inject { parametersOf(this) }
    override val router: InsuranceDetailsViewModel
        get() = viewModel

    /**
     * Hands the presenter to the base class as its result handler.
     */
    override fun getResultHandler(): BaseListener = presenter

    private val navController: NavController by fragmentLazy { findNavController() }

    private val topBarConfigurator: TopBarConfigurator by lifecycleScope.inject { parametersOf(requireActivity()) }

    private val analyticsTracker: ListItemContract by lifecycleScope.inject()

    companion object {

        const val DEFAULT_INDEX = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analyticsTracker.launchTarget(requireActivity(), "Insurance - Additional Payment Type Info")

        // With no stored type the screen opens on MONTHLY.
        val paymentType = router.insurancePaymentType ?: InsurancePaymentType.MONTHLY
        // Runs before updatePremiumDisplay, so the presenter already has an initial price and type
        // when it is asked to refresh the display.
        binding.updateSelection(paymentType)

        presenter.updatePremiumDisplay()

        binding.monthlyButton.setDebouncedClick {
            binding.updateSelection(InsurancePaymentType.MONTHLY)
        }

        binding.yearlyButton.setDebouncedClick {
            binding.updateSelection(InsurancePaymentType.YEARLY)
        }

        binding.submitButton.setDebouncedClick {
            // The !! throws if the view model has no insurance model at submit time.
            presenter.onModelSelected(router.insuranceModel!!)
        }

        topBarConfigurator.apply {
            setTitle(getString(R.string.additional_details))
            topBarHost.topBar.setBackButtonAction {
                navController.popBackStack()
            }
        }
    }

    private fun FragmentInsurancePaymentSubscriptionBinding.updateSelection(insurancePaymentType: InsurancePaymentType) {
        // A missing model gives a price of 0.0. With a monthlyPayment of 12.5, choosing MONTHLY
        // sends 12.5 to the presenter.
        val price = if (insurancePaymentType == InsurancePaymentType.MONTHLY) {
            router.insuranceModel?.monthlyPayment ?: 0.0
        } else {
            router.insuranceModel?.yearlyPayment ?: 0.0
        }

        // Both the button selection and the radio check follow the one type passed in, so only one
        // option looks active.
        monthlyButton.isSelected = insurancePaymentType == InsurancePaymentType.MONTHLY
        yearlyButton.isSelected = insurancePaymentType == InsurancePaymentType.YEARLY
        monthlyRadioButton.isChecked = insurancePaymentType == InsurancePaymentType.MONTHLY
        yearlyRadioButton.isChecked = insurancePaymentType == InsurancePaymentType.YEARLY

        presenter.onPaymentTypeChanged(price, insurancePaymentType)
    }

    override fun hideLoading() {
        binding.progressView.hide()
    }

    override fun showLoading() {
        binding.progressView.show()
    }

    /**
     * Asks the presenter to refresh the premium display after a login refresh.
     */
    override fun onLoginRefreshed() {
        presenter.updatePremiumDisplay()
    }

    override fun showConfirmation(monthlyPrice: String, annuallyPrice: String) {
        binding.apply {
            annuallyAmountLabel.text = annuallyPrice
            monthlyAmountLabel.text = monthlyPrice
        }
    }

    override fun showPaymentTypeError(
        amount: String,
        insurancePaymentType: InsurancePaymentType
    ) {
        binding.paymentDescriptionLabel.apply {
            // Without LinkMovementMethod, clickable spans in the label do not react to taps.
            movementMethod = LinkMovementMethod.getInstance()
            // The format arguments are today's date, the amount, the period word and the terms
            // site, which falls back to an empty string.
            text = resources.getFormattedText(
                R.string.insurance_payment_desc,
                LocalDate.now()
                    .toString(DateTimeFormat.forPattern("MMM dd, yyyy").withLocale(Locale.US)),
                amount,
                when(insurancePaymentType) {
                    InsurancePaymentType.MONTHLY -> getString(R.string.month)
                    InsurancePaymentType.YEARLY -> getString(R.string.year)
                    else -> ""
                },
                router.insuranceModel?.termsSite ?: ""
            )
            // Passes the terms label text and presenter::openTermsSite to linkifyText as its click
            // action.
            text.toSpannable().linkifyText(requireContext(), getString(R.string.settings_terms), presenter::openTermsSite)
        }
    }

    override fun setProgress(percentage: Int) {
        binding.fragmentIndicator.apply {
            // The dashes and the fill are both driven by the same percentage.
            setDashes(percentage)
            setProgress(percentage)
        }
    }

    override fun showPaymentConfirmation(
        model: InsuranceDetailsModel,
        paymentType: InsurancePaymentType
    ) {
        // The dialog reads the model and payment type from these argument keys. Showing it in
        // childFragmentManager keeps it tied to this fragment, which implements its Listener.
        InsuranceConfirmationDialog().apply {
            arguments = Bundle().apply {
                putParcelable("EXTRA_INSURANCE", model)
                putSerializable(
                    "EXTRA_INSURANCE_PAYMENT_TYPE",
                    paymentType
                )
            }
        }.show(childFragmentManager, PaymentSubscriptionFragment::class.java.simpleName)
    }

    override fun showInsuranceDetails(model: InsuranceDetailsModel, transactionId: Long) {
        // The success screen receives the model under "insurance" and the id under
        // "transactionId".
        navController.navigate(
            R.id.action_paymentSubscriptionFragment_to_insuranceSuccessFragment,
            Bundle().apply {
                putParcelable("insurance", model)
                putLong("transactionId", transactionId)
            }
        )
    }

    override fun onConfirm() {
        // The dialog's confirmation is what starts the actual payment submission.
        presenter.submitPayment()
    }

    override fun showMessage(termsSite: String?) {
        // termsSite may be null and is passed on unchanged as "siteCode".
        navController.navigate(
            R.id.action_paymentSubscriptionFragment_to_insuranceTermsFragment,
            Bundle().apply {
                putString("siteCode", termsSite)
            }
        )
    }
}
