/*
 * Shows the summary of a deposit or withdrawal: reference number, amount, combined fees, validity,
 * partner name and logo, and a CODE_128 barcode of the reference. The fragment serves as the
 * OperationSummaryView of an ApplicationDetailsPresenter. onViewCreated wires the buttons to
 * presenter calls and hands the parcelable summary to presenter.showDetails, after which the
 * presenter drives the view callbacks below. Shared operation arguments come from an
 * activity-scoped view model. Barcode rendering runs as an Rx Single tracked in a
 * CompositeDisposable that is cleared when the view is destroyed.
 */
package com.jalmevex.mobile.ui.depositwithdraw.summary

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.zxing.MultiFormatWriter
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.FragmentOperationSummaryBinding
import com.jalmevex.mobile.domain.tiles.TileModel
import com.jalmevex.mobile.ui.depositwithdraw.OperationType
import com.google.zxing.BarcodeFormat
import com.squareup.picasso.Picasso
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import org.koin.android.ext.android.inject
import org.koin.androidx.scope.lifecycleScope
import org.koin.core.parameter.parametersOf
import unnamed.ApplicationDetailsPresenter
import unnamed.BaseConfirmationFragment
import unnamed.BitmapEncoder
import unnamed.CurrencyFormatter
import unnamed.DebugLog
import unnamed.DepositWithdrawArgs
import unnamed.MerchantTileModel
import unnamed.OperationSummaryView
import unnamed.OperationSummaryModel
import unnamed.RxSchedulers
import unnamed.SharingService
import unnamed.TopBarConfigurator
import unnamed.applySchedulers
import unnamed.dimension
import unnamed.fragmentLazy
import unnamed.hide
import unnamed.hideView
import unnamed.onClick
import unnamed.show
import unnamed.showView

/**
 * Binding inflation is delegated to BaseConfirmationFragment through the generated inflate
 * reference.
 */
class OperationSummaryFragment : BaseConfirmationFragment<FragmentOperationSummaryBinding>(
    FragmentOperationSummaryBinding::inflate
), OperationSummaryView {

    private val navigationController by fragmentLazy { findNavController() }
    /**
     * The fragment itself is passed as a Koin parameter, so the presenter receives this view
     * instance from the fragment's lifecycle scope.
     */
    private val presenter by lifecycleScope.inject<ApplicationDetailsPresenter> { parametersOf(this) }

    private val sharingService by lifecycleScope.inject<SharingService>()
    /**
     * activityViewModels returns the instance held by the host activity, so every fragment of that
     * activity sees the same arguments.
     */
    private val viewModel by activityViewModels<DepositWithdrawArgs>()
    private val topBarConfigurator by lifecycleScope.inject<TopBarConfigurator> { parametersOf(requireActivity()) }

    private val barcodeWriter by inject<MultiFormatWriter>()
    private val bitmapEncoder by inject<BitmapEncoder>()
    private val schedulers by inject<RxSchedulers>()
    /**
     * Cleared rather than disposed in onDestroyView, so it still accepts new subscriptions if the
     * view is created again.
     */
    private val disposables = CompositeDisposable()

    private val amountFormatter by inject<CurrencyFormatter>()
    private val picasso by inject<Picasso>()

    /**
     * The base class reads the shared activity-scoped arguments through this override.
     */
    override fun getArgs() = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.closeButton.onClick { presenter.hideLoading() }
        binding.editAmountButton.onClick { presenter.showEmptyState() }
        binding.editAmountButton.showView()
        binding.openInstructionButton.onClick { presenter.refreshContent() }
        // The model is null when there are no arguments or the key is absent, and it is passed on
        // unchanged.
        val summaryModel = arguments?.getParcelable<OperationSummaryModel>("EXTRA_OPERATION_SUMMARY")
        presenter.showDetails(summaryModel)
    }

    override fun showValidity(remainingTime: Int) {
        // The plural form is chosen by remainingTime and the count is also the format argument, so
        // 1 and 5 produce their respective singular and plural minute strings.
        val minuteQuantity = resources.getQuantityString(R.plurals.minute, remainingTime, remainingTime)
        binding.validityValueLabel.text = getString(R.string.deposit_valid_until, minuteQuantity)
    }

    override fun onDestroyView() {
        // The presenter is notified before the pending barcode subscription is cleared and the
        // base class releases the view.
        presenter.showLoading()
        disposables.clear()
        super.onDestroyView()
    }

    override fun showMerchantInitial(merchantInitial: String) {
        binding.logoInitial.show()
        binding.image.hideView()
        binding.logoInitial.text = merchantInitial
    }

    override fun onLifecycleCreate() {
        topBarConfigurator.configure()
    }

    override fun getDetailsPresenter(): ApplicationDetailsPresenter = presenter

    override fun getResultHandler() = presenter

    override fun onLoginRefreshed() = Unit

    override fun close() {
        activity?.finish()
    }

    override fun showProgress() {
        binding.progressView.show()
    }

    /**
     * All three reference-number views are hidden together so no label is left without its
     * background.
     */
    override fun hideReferenceNumber() {
        binding.referenceNumberBackground.hide()
        binding.referenceNumberLabel.hide()
        binding.referenceLabel.hide()
    }

    override fun navigateToInstructions() {
        navigationController.navigate(R.id.action_operationSummaryFragment_to_operationInstructionFragment, Bundle())

    }

    override fun showPartnerName(partner: TileModel?) {
        // The partner must be null or a MerchantTileModel; when it is null, a null name is passed
        // into the title format.
        binding.partnerNameLabel.text = context?.getString(R.string.deposit_withdraw_summary_title, (partner as MerchantTileModel?)?.name)
    }

    override fun onRetry() = Unit

    /**
     * A stateless singleton, so one listener instance serves every close dialog.
     */
    private object DismissClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }

    override fun shareSummary() {
        sharingService.launchTarget(requireActivity(), "Operation Summary")
    }

    override fun showCloseConfirmation() {
        // Only the positive button reaches the presenter; the neutral button just dismisses the
        // dialog.
        AlertDialog.Builder(requireContext(), R.style.DialogTheme)
            .setMessage(getString(R.string.deposit_withdraw_close_question))
            .setPositiveButton(getString(R.string.deposit_withdraw_confirm_close)) { _, _ ->
                presenter.showError()
            }
            .setNeutralButton(R.string.deposit_withdraw_dont_close, DismissClickListener)
            .show()
    }

    override fun navigateBack() {
        navigationController.navigateUp()
    }

    //region OperationSummaryView
    override fun showSummary(model: OperationSummaryModel, operationType: OperationType) {
        binding.referenceNumberLabel.text = model.referenceNumber
        binding.amountValueLabel.text = model.amount
        binding.openInstructionButton.text = when (operationType) {
            OperationType.DEPOSIT -> getString(R.string.deposit_withdraw_deposit_instruction_label)
            OperationType.WITHDRAW -> getString(R.string.deposit_withdraw_withdrawal_instruction_label)
        }
        binding.openInstructionButton.showView()
        // Fees are added to the service charge: for example, a charge of 10.0 with fees of 2.5 and
        // 1.5 is formatted as 14.0, and null fees leave only the charge.
        var totalFeeAmount = 0.0
        model.fees?.forEach { fee ->
            totalFeeAmount += fee.feeAmount
        }
        binding.bcfValueLabel.text = amountFormatter.formatCurrency(model.serviceCharge + totalFeeAmount)

    }

    override fun showMerchantLogo(merchantLogoUrl: String) {
        binding.image.show()
        binding.logoInitial.hideView()
        // No callback is given, so load failures are not reported to the presenter.
        picasso.load(merchantLogoUrl).into(binding.image, null)
    }

    override fun hideProgress() {
        binding.progressView.hide()
    }

    override fun showBarcode(referenceNumber: String) {
        binding.qrImage.show()
        // Posting waits until the view has been laid out, so qrImage.width is its measured width
        // rather than 0.
        binding.qrImage.post {
            // defer postpones encoding until subscription, so it runs on the schedulers applied
            // below, and exceptions thrown while encoding arrive in onError.
            val subscription = Single.defer {
                val width = binding.qrImage.width
                // The height is fixed by the dp_72 dimension and truncated to whole pixels, while
                // the width follows the image view.
                val height = requireContext().dimension(R.dimen.dp_72).toInt()
                val matrix = barcodeWriter.encode(referenceNumber, BarcodeFormat.CODE_128, width, height)
                Single.just(bitmapEncoder.createBitmap(matrix))
            }
                .applySchedulers(schedulers)
                .subscribeBy(
                    onError = {
                        showSnackbar(getString(R.string.deposit_withdraw_qr_creation_error))
                        DebugLog.error(it)
                    },
                    onSuccess = {
                        binding.qrImage.setImageBitmap(it)
                    }
                )
            // Registering the subscription lets onDestroyView cancel it before onSuccess can reach
            // a released binding.
            disposables.add(subscription)
        }
    }

    override fun showQrReferenceNumber(referenceNumber: String) {
        binding.qrReferenceNumberLabel.text = referenceNumber
    }
    //endregion
}
