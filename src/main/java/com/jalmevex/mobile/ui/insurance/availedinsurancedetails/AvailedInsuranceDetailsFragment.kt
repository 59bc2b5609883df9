/*
 * Shows the details of an insurance the user already holds and passes each button action to an
 * injected presenter, which calls back into the view methods here to fill and toggle the screen.
 * The fragment hands itself to the presenter through Koin parameters. On view creation it
 * configures the top bar, wires the buttons, attaches the coverage list adapter and submits the
 * navigation arguments to the presenter. A cancel confirmation dialog runs as a child fragment and
 * reports back through the listener interface. A confirmed cancellation is published as a fragment
 * result on the activity before navigating up.
 */
package com.jalmevex.mobile.ui.insurance.availedinsurancedetails

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.FragmentAvailedInsuranceDetailsBinding
import com.jalmevex.mobile.domain.insurance.InsuranceDetailsModel
import com.jalmevex.mobile.ui.insurance.dialog.InsuranceCancelDialog

import org.koin.android.ext.android.inject
import org.koin.androidx.scope.lifecycleScope
import org.koin.core.parameter.parametersOf

import unnamed.AvailedInsuranceDetailsFragmentArgs
import unnamed.BaseConfirmationFragment
import unnamed.CurrencyFormatter
import unnamed.InsuranceCoverageAdapter
import unnamed.AvailedInsuranceDetailsView
import unnamed.InsuranceDetailsViewModel
import unnamed.InsuranceFormView
import unnamed.ListItemContract
import unnamed.TopBarConfigurator
import unnamed.enable
import unnamed.hide
import unnamed.invisible
import unnamed.lazyProvided
import unnamed.setOnClickAction
import unnamed.show

class AvailedInsuranceDetailsFragment :
    BaseConfirmationFragment<FragmentAvailedInsuranceDetailsBinding>(FragmentAvailedInsuranceDetailsBinding::inflate),
    AvailedInsuranceDetailsView,
    InsuranceCancelDialog.InsuranceCancelDialogListener {

    val navController by lazyProvided { findNavController() }

    /**
     * Resolved lazily from the fragment's lifecycle scope with this fragment as its parameter, so
     * the presenter holds the view it calls back into; it is first touched in onViewCreated.
     */
    val presenter by lifecycleScope.inject<InsuranceFormView> {
        parametersOf(this)
    }
    private val analytics by lifecycleScope.inject<ListItemContract>()
    /**
     * Hands the same presenter instance to the base class as its result handler.
     */
    override fun getResultHandler() = presenter

    val navArgs by navArgs<AvailedInsuranceDetailsFragmentArgs>()
    private val adapter by lifecycleScope.inject<InsuranceCoverageAdapter>()
    private val sharedViewModel by activityViewModels<InsuranceDetailsViewModel>()
    /**
     * Built with the hosting activity through requireActivity, so it must not be read before the
     * fragment is attached.
     */
    private val topBar by lifecycleScope.inject<TopBarConfigurator> { parametersOf(requireActivity()) }
    private val priceFormatter by inject<CurrencyFormatter>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(topBar) {
            setTitle(getString(R.string.insurance_details))
            // The back arrow does not navigate by itself; it delegates to presenter.showError().
            host.topBar.setBackButtonAction { presenter.showError() }

            configure()
        }

        with(binding) {
            openTermsButton.setOnClickAction {
                presenter.close()
            }
            claimButton.setOnClickAction {
                presenter.hideProgress()
            }

            cancelInsuranceButton.setOnClickAction {
                val insuranceName = navArgs.insuranceName
                // The dialog is attached to childFragmentManager, tagged with its class name, and
                // receives the insurance name under the "INSURANCE_NAME" argument key.
                InsuranceCancelDialog()
                    .apply {
                        arguments = bundleOf(
                            "INSURANCE_NAME" to insuranceName
                        )
                    }
                    .show(childFragmentManager, InsuranceCancelDialog::class.java.name)
            }

            recyclerView.run {
                layoutManager =
                    LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                adapter = this@AvailedInsuranceDetailsFragment.adapter
            }

            // Sends all route arguments to the presenter to start loading; onLoginRefreshed
            // repeats this exact call.
            presenter.submitInsurance(
                navArgs.insuranceId,
                navArgs.id,
                navArgs.nextPaymentDate,
                navArgs.paymentIntervalAmount,
                navArgs.paymentInterval,
                navArgs.cancellable,
                navArgs.cancelled
            )
        }
    }

    override fun showDetails() {
        binding.progressView.hide()
    }

    override fun hideDetails() {
        binding.progressView.show()
    }

    override fun showProgress() {
        // Records a screen view for analytics under a fixed screen name.
        analytics.launchTarget(requireActivity(), "Availed Insurance - details")
    }

    override fun hideProgress() {
        navController.navigateUp()
    }

    override fun onLoginRefreshed() {
        // Calls presenter.showProgress() first, then resubmits the same route arguments as
        // onViewCreated.
        presenter.showProgress()
        presenter.submitInsurance(
            navArgs.insuranceId,
            navArgs.id,
            navArgs.nextPaymentDate,
            navArgs.paymentIntervalAmount,
            navArgs.paymentInterval,
            navArgs.cancellable,
            navArgs.cancelled
        )
    }

    override fun showDates(paymentIntervalAmount: String, nextPaymentDate: String) {
        with(binding) {
            groupAmount.hide()
            groupPremium.show()
            // Ordinal 0 is the monthly interval, 1 the yearly one.
            val interval = when (navArgs.paymentInterval.ordinal) {
                0 -> getString(R.string.month)
                1 -> getString(R.string.year)
                else -> throw IllegalArgumentException("Interval should be MONTHLY or YEARLY")
            }
            paymentIntervalAmountLabel.text = getString(
                R.string.telemedicine_payment_interval_premium,
                interval
            )

            paymentIntervalAmountText.text = paymentIntervalAmount
            nextPaymentTextLabel.text = nextPaymentDate
        }
    }

    override fun showInsuranceDetails(model: InsuranceDetailsModel) {

        with(binding) {

            openTermsButton.text = getString(R.string.insurance_terms, model.description)
            openTermsButton.enable()
            topBar.setTitle(model.title)
            referenceNumberTextLabel.text = navArgs.certificateOfCoverage
            ageEligibilityValueLabel.text =
                getString(
                    R.string.insurance_details_eligibility,
                    model.minEligibleAge,
                    model.maxEligibleAge
                )
            // Joins the count and the unit with a space, picking the plural form that matches the
            // count; for 3 months this gives "3 " followed by the form chosen for 3.
            coverageValueLabel.text = "${model.coveragePeriodInMonths} ${
                resources.getQuantityString(
                    R.plurals.month,
                    model.coveragePeriodInMonths
                )
            }"
            premiumAmountLabel.text = priceFormatter.formatCurrency(model.amount)

            // The let block yields Unit rather than null, so the run fallback runs only when
            // banner is null. The banner string is parsed as a drawable resource id, and a
            // non-numeric value makes toInt throw NumberFormatException.
            model.banner?.let {
                icon.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        it.toInt()
                    )
                )
            } ?: run {
                // Uses the first character of the provider name as a text logo; an empty name
                // makes the index throw.
                logoText.text = model.providerName[0].toString()
            }

            // Replaces the coverage list with the model's remarks.
            adapter.items = model.remarks

        }
    }

    override fun showRetry() {
        with(binding) {
            // The labels are made invisible rather than removed.
            nextPaymentLabel.invisible()
            nextPaymentTextLabel.invisible()
        }
    }

    override fun showProvider(uri: String) {
        // Opens the URI in whichever activity handles ACTION_VIEW for it.
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(uri)
            )
        )
    }

    override fun showPurchaseButton() {
        with(binding) {
            separator6.show()
            cancelInsuranceButton.show()
            cancelInsuranceInfo.show()
        }
    }

    override fun hidePurchaseButton() {
        binding.statusLabel.show()
    }

    override fun showClaimsSection() {
        binding.apply {
            bottomSheet.hide()
        }
    }

    /**
     * Called through InsuranceCancelDialogListener; forwards the confirmation to
     * presenter.showSuccess().
     */
    override fun onCancelConfirmed() {

        presenter.showSuccess()
    }

    override fun showCancelDialog() {

        // The result is set on the activity's fragment manager under "CANCELLATION_REQUEST_KEY"
        // before navigating up. A listener registered there for that key then receives
        // CANCEL_SUCCESS_KEY set to true once this screen is left.
        requireActivity().supportFragmentManager.setFragmentResult(
            "CANCELLATION_REQUEST_KEY",
            bundleOf("CANCEL_SUCCESS_KEY" to true)
        )
        navController.navigateUp()
    }

    override fun showPolicyNumber(termsSite: String) {
        // Opens the terms screen, passing the value under the "siteCode" argument key.
        navController.navigate(
            R.id.action_availedInsuranceDetailsFragment_to_insuranceTermsFragment,
            Bundle().apply { putString("siteCode", termsSite) },
            null
        )
    }

    override fun onDestroyView() {
        // Detaching the adapter drops the link between the lifecycle-scoped adapter and the
        // RecyclerView that is being destroyed.
        binding.recyclerView.adapter = null
        presenter.showProgress()
        super.onDestroyView()
    }

    companion object {
        const val defaultIndex = 0
    }
}
