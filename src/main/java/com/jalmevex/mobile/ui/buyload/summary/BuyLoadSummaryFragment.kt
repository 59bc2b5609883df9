/*
 * Shows a load-purchase receipt that the presenter builds from the activity-scoped PaymentExtras,
 * and hands each button to a presenter call. The presenter is injected with this fragment as its
 * view. onViewCreated wires the buttons and then calls presenter.showLoading, and the presenter
 * answers through showDetails, showError, showMessage19 and the navigation callbacks.
 */
package com.jalmevex.mobile.ui.buyload.summary

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.FragmentBuyLoadSummaryBinding
import org.koin.androidx.scope.lifecycleScope
import org.koin.core.parameter.parametersOf
import unnamed.AccountRecoveryView
import unnamed.BaseSnackbarFragment
import unnamed.BuyLoadSummaryAnalytics
import unnamed.BuyLoadSummaryModel
import unnamed.BuyLoadSummaryPresenterContract
import unnamed.PaymentExtras
import unnamed.TopBarConfigurator
import unnamed.closeActivity
import unnamed.lazyFast
import unnamed.setDebouncedClickListener
import unnamed.showInfoDialog

/**
 * The receipt of a load purchase: product, carrier, number, amount, transaction and date, read
 * from the flow's state that the products screen filled.
 */
class BuyLoadSummaryFragment :
    BaseSnackbarFragment<FragmentBuyLoadSummaryBinding>(FragmentBuyLoadSummaryBinding::inflate),
    AccountRecoveryView {

    /**
     * Resolved lazily from the fragment's lifecycle scope with this fragment as the parameter, so
     * it is built on its first use in onViewCreated.
     */
    private val presenter: BuyLoadSummaryPresenterContract by lifecycleScope.inject { parametersOf(this) }
    private val analytics: BuyLoadSummaryAnalytics by lifecycleScope.inject()
    private val topBarConfigurator: TopBarConfigurator by lifecycleScope.inject { parametersOf(requireActivity()) }
    private val navController by lazyFast { findNavController() }
    private val viewModel: PaymentExtras by activityViewModels()

    /**
     * Gives the presenter the same activity-level PaymentExtras that the earlier screens of the
     * flow wrote.
     */
    override val state: PaymentExtras
        get() = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            // Each button only forwards to the presenter; none of them holds logic here.
            goHomeButton.setDebouncedClickListener { presenter.hideLoading() }
            newTransactionButton.setDebouncedClickListener { presenter.showEmpty() }
            shareButton.setDebouncedClickListener { presenter.showRetry() }
        }
        // Starts the presenter only after all three listeners are set.
        presenter.showLoading()
    }

    override fun onLifecycleCreate() {
        topBarConfigurator.reset()
    }

    override fun onLoginRefreshed() = Unit

    override fun showSuccess() {
        analytics.launchTarget(requireActivity(), "Buy Load Summary")
    }

    override fun showDetails(model: BuyLoadSummaryModel) {
        binding.run {
            productNameTextLabel.text = model.productName
            // Null names are dropped before joining: carrier "A" with a null brand shows "A", and
            // "A" with brand "B" shows "A B".
            carrierTextLabel.text = listOfNotNull(model.carrierName, model.brandName).joinToString(" ")
            detailsTextLabel.text = model.productDetails.orEmpty()
            numberTextLabel.text = model.mobileNumber
            amountValueLabel.text = model.amount
            // Turned into a string for the label.
            transactionIdTextLabel.text = model.transactionId.toString()
            transactionDateTextLabel.text = model.transactionDate
        }
    }

    override fun showError(logo: Int) {
        // logo is a drawable resource id.
        binding.networkLogo.setImageDrawable(ContextCompat.getDrawable(requireContext(), logo))
    }

    override fun showMessage19(initial: String) {
        binding.logoText.text = initial
    }

    override fun close() {
        requireActivity().closeActivity()
    }

    /**
     * Finishes the activity directly, and does nothing when the fragment is no longer attached.
     */
    override fun showConfirmation() {
        activity?.finish()
    }

    override fun showLoading() {
        // Returns to networksFragment and keeps it on the stack, since inclusive is false.
        navController.popBackStack(R.id.networksFragment, false)
    }

    override fun hideLoading() {
        // Shows the info dialog, passing it the receipt's content view.
        requireContext().showInfoDialog(binding.content)
    }
}
