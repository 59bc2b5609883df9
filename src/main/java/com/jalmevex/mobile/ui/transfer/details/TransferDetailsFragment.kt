/*
 * Collects a transfer's bank, recipient and amount inputs, forwards each edit and click to a
 * presenter, and renders the presenter's callbacks as field text, errors, dropdown items, titles,
 * loading states and an overview dialog. The presenter is injected from the lifecycle scope with
 * this fragment as its parameter, so it drives the screen through the TransferView3 methods
 * overridden here. onViewCreated copies the nav arguments, wires the listeners and then calls
 * presenter.onSubmit; onDestroyView calls presenter.onCancel, and onLoginRefreshed runs cancel
 * then submit to restart. A QR scan goes out through startActivityForResult and comes back as a
 * prefill model handed to the presenter.
 */
package com.jalmevex.mobile.ui.transfer.details

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.FragmentTransferDetailsBinding
import com.jalmevex.mobile.ui.dashboard.scanqr.ScanQrActivity
import com.jalmevex.mobile.ui.transfer.TransferPreFillModel
import com.jalmevex.mobile.ui.transfer.TransferType
import org.koin.android.ext.android.inject
import org.koin.androidx.scope.lifecycleScope
import org.koin.core.parameter.parametersOf
import unnamed.AnalyticsTracker
import unnamed.BaseConfirmationFragment
import unnamed.CriteriaFilter
import unnamed.DictionaryModel
import unnamed.TopBarActivityContract
import unnamed.TopBarConfigurator
import unnamed.TransferDetailsFragmentArgs
import unnamed.TransferPresenter
import unnamed.TransferDetailsViewModel
import unnamed.TransferOverviewBottomDialog
import unnamed.TransferOverviewModel
import unnamed.TransferView3
import unnamed.lifecycleAwareLazy
import unnamed.makeGone
import unnamed.makeVisible
import unnamed.showTermsDialog

class TransferDetailsFragment : BaseConfirmationFragment<FragmentTransferDetailsBinding>(FragmentTransferDetailsBinding::inflate), TransferView3, TransferOverviewBottomDialog.TransferOverviewDialogListener {

    /**
     * Resolved lazily from the fragment's lifecycle scope with this fragment passed as its
     * parameter, so the presenter can call back into the view methods below.
     */
    val presenter: TransferPresenter by lifecycleScope.inject { parametersOf(this) }
    private val analytics: AnalyticsTracker by lifecycleScope.inject()
    val navArgs: TransferDetailsFragmentArgs by navArgs()
    val navigationController by lifecycleAwareLazy { findNavController() }
    /**
     * Resolved on first use; if the host activity does not implement TopBarActivityContract it
     * throws IllegalStateException, so showLoading and hideLoading fail in any other host.
     */
    val topBarActivity by lifecycleAwareLazy {
        activity as? TopBarActivityContract ?: run {
            throw IllegalStateException("${activity?.localClassName} is not TopBarActivity")
        }
    }
    val topBarConfigurator: TopBarConfigurator by lifecycleScope.inject { parametersOf(requireActivity()) }

    /**
     * Scoped to the activity rather than the fragment, so the same instance outlives this fragment
     * and is shared with other fragments of that activity; it is exposed as transferFlow.
     */
    val viewModel by activityViewModels<TransferDetailsViewModel>()

    /**
     * Left unset until onViewCreated copies it from the nav arguments; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var transferType: TransferType
    override var prefillModel: TransferPreFillModel? = null
    /**
     * Kept so disableSubmit can dismiss the dialog; it stays null until showAccount first runs and
     * is replaced on each later call.
     */
    var overviewDialog: TransferOverviewBottomDialog? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both values are assigned before the listeners are attached and before presenter.onSubmit
        // runs.
        prefillModel = navArgs.preFillModel
        transferType = navArgs.transferType

        binding.run {
            // The dropdown may report no item; the item's value, or null when there is none, goes
            // to the presenter.
            bankInput.setOnDropdownItemClickedListener {
                presenter.showTransferDetails(it?.value)
            }

            recipientNameInput.addAfterChangeListener {
                presenter.showRecipientName(it)
            }

            recipientIdentifierInput.addAfterChangeListener {
                presenter.showAccountNumber(it)
            }

            // Puts a QR icon on the identifier field; tapping it goes to the presenter, not
            // straight to the scanner.
            recipientIdentifierInput.setCustomIconMode(R.drawable.ic_input_qr, R.color.mid_01) {
                presenter.onScanQrClicked()
            }

            amountInput.addAfterChangeListener {
                presenter.showReference(it)
            }

            containedButton.setOnClickListener { presenter.continueButtonClicked() }
        }

        // Runs only after every listener is attached; it is paired with presenter.onCancel in
        // onDestroyView.
        presenter.onSubmit()
    }

    override fun onActivityReady() {
        // Makes the top bar's back button pop the navigation back stack.
        topBarConfigurator.topBarActivity.topBar.setBackButtonAction { navigationController.popBackStack() }
        (requireActivity() as TopBarActivityContract).showBack()
        presenter.showTransferType(navArgs.transferType)
    }

    override fun onDestroyView() {
        // Cancels the presenter before the base class tears down the view.
        presenter.onCancel()
        super.onDestroyView()
    }

    override fun showBeneficiaryName(value: String?) {
        // A null value makes the identifier field fall back to the same-accounts error string.
        binding.recipientIdentifierInput.setError(value ?: getString(R.string.transfer_details_same_accounts))
    }

    override fun showErrorMessage(accountNumber: String) {
        binding.recipientIdentifierInput.setText(accountNumber)
    }

    override fun showAmountError(value: String?) {
        binding.recipientIdentifierInput.setError(value ?: getString(R.string.transfer_details_account_or_phone_not_found))
    }

    override fun showAccount(transferOverviewData: TransferOverviewModel) {
        // Builds a new dialog on each call, passing the overview data as a parcelable under
        // "PARAM_TRANSFER_DATA", and shows it with the class name as its tag.
        overviewDialog = TransferOverviewBottomDialog().apply {
            arguments = Bundle().apply {
                putParcelable("PARAM_TRANSFER_DATA", transferOverviewData)
            }
        }

        overviewDialog?.show(childFragmentManager, TransferOverviewBottomDialog::class.java.name)
    }

    override fun showContactList(items: List<CriteriaFilter<DictionaryModel>>) {
        binding.bankInput.setItems(items)
    }

    override fun showContactEvents(item: CriteriaFilter<DictionaryModel>) {
        binding.bankInput.setSelectedItem(item)
    }

    override fun showConfirmation() {
        binding.amountInput.clearError()
    }

    override fun showTermsDialog() {
        binding.bankInput.showTermsDialog(requireContext())
    }

    override fun showLoading() {
        topBarActivity.showWelcome()
    }

    /**
     * The presenter serves as the base confirmation flow's result handler.
     */
    override fun getResultHandler() = presenter

    override fun onConfirm() {
        presenter.confirmButtonClicked()
    }

    override fun navigateBack() {
        binding.bankInput.clearError()
    }

    override fun setupForTransferType(transferType: TransferType) {
        // Ordinals follow the title strings: 0 JalmeVex, 1 RCBC, 2 other bank
        when (transferType.ordinal) {
            0 -> {
                topBarConfigurator.setTitle(getString(R.string.transfer_details_diskar_tech_title))
                binding.run {
                    bankInput.makeGone()
                    recipientIdentifierInput.setHint(getString(R.string.transfer_details_account_number_or_phone))
                }
            }

            1 -> {
                topBarConfigurator.setTitle(getString(R.string.transfer_details_rcbc_title))
                binding.run {
                    bankInput.makeVisible()
                    bankInput.removePickerTrigger()
                    recipientIdentifierInput.setHint(getString(R.string.account_number))
                }
            }

            2 -> {
                topBarConfigurator.setTitle(getString(R.string.transfer_details_bank_title))
                binding.run {
                    bankInput.makeVisible()
                    recipientIdentifierInput.setHint(getString(R.string.account_number))
                }
            }
        }
    }

    override fun hideLoading() {
        topBarActivity.showHome()
    }

    override fun openQrScanner() {
        startActivityForResult(ScanQrActivity.newIntent(requireContext()), REQUEST_CODE_QR)
    }

    override fun dismissLoading() {
        binding.recipientNameInput.clearError()
    }

    override fun showRecipientDetails(recipientName: String) {
        binding.recipientNameInput.setText(recipientName)
    }

    override fun onLoginRefreshed() {
        // Cancelling before submitting again restarts the presenter's work after a login refresh.
        presenter.onCancel()
        presenter.onSubmit()
    }

    override fun showWarning(amount: String) {
        // The amount field draws the currency prefix itself, so the text is the amount alone.
        binding.amountInput.setText(amount)
    }

    override fun clearForm() {
        // Reports the screen name "Transfer Details" to the analytics tracker.
        analytics.launchTarget(requireActivity(), "Transfer Details")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results with another request code, or with a non-OK result code, are ignored apart from
        // the call to super.
        if (requestCode == REQUEST_CODE_QR && resultCode == Activity.RESULT_OK) {
            // If the scanner returns OK without a "QR_RESULT" extra, requireNotNull throws
            // IllegalArgumentException.
            val model = requireNotNull(data?.getParcelableExtra<TransferPreFillModel>("QR_RESULT"))

            presenter.prefill(model)
        }
    }

    override fun disableSubmit() {
        overviewDialog?.dismiss()
    }

    override fun showInvalidAmountError() {
        binding.amountInput.setError(R.string.transfer_details_amount_error)
    }

    override fun showAmountRangeError(minAmount: String, maxAmount: String) {
        // format fills the string's placeholders with minAmount and then maxAmount, so "100" and
        // "50000" appear in that order.
        binding.amountInput.setError(getString(R.string.transfer_details_amount_range_error).format(minAmount, maxAmount))
    }

    override fun showTitle(value: String?) {
        binding.amountInput.setError(value ?: getString(R.string.transfer_details_insufficient_funds))
    }

    override fun showMaximumBalanceError(value: String?) {
        binding.amountInput.setError(value ?: getString(R.string.deposit_withdraw_maximum_balance_error))
    }

    override fun showRecipientNameError() {
        binding.recipientNameInput.setError(R.string.transfer_details_recipient_name_error)
    }

    override fun showAccountNumberError() {
        binding.recipientIdentifierInput.setError(R.string.transfer_details_account_number_error)
    }

    override fun navigateToSummary() {
        // Navigates through the nav-graph action, passing neither an arguments bundle nor
        // navigation options.
        navigationController.navigate(R.id.action_transferDetailsFragment_to_transferSummaryFragment, null, null)
    }

    override fun clearAccountNumberError() {
        binding.recipientIdentifierInput.clearError()
    }

    companion object {
        /**
         * Matched in onActivityResult to tell the QR scanner's result apart from other activity
         * results.
         */
        const val REQUEST_CODE_QR = 9000
    }

    /**
     * Exposes the activity-scoped view model through the interface property.
     */
    override val transferFlow: TransferDetailsViewModel
        get() = viewModel

}
