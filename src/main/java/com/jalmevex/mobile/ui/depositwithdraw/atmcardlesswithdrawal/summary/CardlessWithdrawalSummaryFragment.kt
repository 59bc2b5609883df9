/*
 * Shows the summary of a cardless ATM withdrawal: the transaction details, plus either a QR code
 * or a large reference number, depending on the usage passed in navigation arguments. It acts as
 * the view for CardlessWithdrawalSummaryPresenter, which Koin builds with this fragment as a
 * parameter. On view creation and on every resume the fragment calls presenter.onLoaded. The
 * presenter then drives callbacks such as showSummary, encodeQr, showTimeLeft and the progress
 * toggles. The cancel dialog reports back through the CardlessWithdrawalCancelListener methods,
 * and onDestroyView stops the presenter and disposes any pending QR encoding.
 */
package com.jalmevex.mobile.ui.depositwithdraw.atmcardlesswithdrawal.summary

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.navigation.fragment.navArgs

import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.FragmentCardlessWithdrawalSummaryBinding
import com.jalmevex.mobile.domain.addons.cardlesswithdrawal.CardlessWithdrawalSummaryModel
import com.jalmevex.mobile.ui.depositwithdraw.atmcardlesswithdrawal.CardlessWithdrawalUsage
import com.jalmevex.mobile.ui.depositwithdraw.atmcardlesswithdrawal.summary.dialog.CardlessWithdrawalCancelDialog
import com.jalmevex.mobile.ui.depositwithdraw.atmcardlesswithdrawal.summary.info.CardlessWithdrawalInfoDialog

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import org.koin.android.ext.android.inject
import org.koin.androidx.scope.currentScope
import org.koin.core.parameter.parametersOf

import unnamed.BaseConfirmationFragment
import unnamed.CardlessWithdrawalSummaryFragmentArgs
import unnamed.CardlessWithdrawalSummaryView
import unnamed.ManagedScreen
import unnamed.QrCodeBitmapCallable
import unnamed.QrComponents
import unnamed.RxSchedulers
import unnamed.TopBarConfigurator
import unnamed.debounceClickListener
import unnamed.fragmentLazy
import unnamed.gone
import unnamed.showErrorSnackbar
import unnamed.visible
import unnamed.withSchedulers

/**
 *
 * Fragment displays QR code for Cardless Withdrawal and processing summary for successful Cardless Transaction.
 *
 */
class CardlessWithdrawalSummaryFragment :
    BaseConfirmationFragment<FragmentCardlessWithdrawalSummaryBinding>(FragmentCardlessWithdrawalSummaryBinding::inflate),
    CardlessWithdrawalSummaryView, CardlessWithdrawalCancelDialog.CardlessWithdrawalCancelListener {

    /**
     * Both this and navArgs lazily read the same argument class from the fragment arguments. This
     * one supplies the summary model, and navArgs supplies the usage type.
     */
    private val summaryArgs: CardlessWithdrawalSummaryFragmentArgs by navArgs()

    private val navArgs: CardlessWithdrawalSummaryFragmentArgs by navArgs()

    /**
     * Read from the navigation arguments on first access and returned to the presenter through
     * provideSummaryModel.
     */
    private val summaryModel: CardlessWithdrawalSummaryModel by fragmentLazy {
        summaryArgs.summaryModel
    }

    private val scheduler: RxSchedulers by inject()

    private val qrGenerator: QrComponents by currentScope.inject()

    private val shareManager: ManagedScreen by currentScope.inject()

    /**
     * The top bar configurator is built with the host activity and the presenter with this
     * fragment as its view. Both are resolved from the fragment's Koin scope, while the schedulers
     * come from the global scope.
     */
    private val topBarConfigurator: TopBarConfigurator by currentScope.inject { parametersOf(requireActivity()) }

    private val presenter: CardlessWithdrawalSummaryPresenter by currentScope.inject { parametersOf(this) }

    /**
     * Results handled by the base confirmation fragment are routed to the presenter.
     */
    override fun getResultHandler() = presenter

    override fun onLoginRefreshed() = Unit
    /**
     * Holds the QR encoding subscription so onDestroyView can dispose it.
     */
    private val disposables = CompositeDisposable()

    override fun onCancelClicked() {
        // QR usage asks for exit confirmation. Every other usage, including REFERENCE_NUMBER, uses
        // the generic close question.
        val description =
            if (navArgs.cardlessWithdrawalUsage == CardlessWithdrawalUsage.QR) getString(R.string.cardless_withdrawal_confirm_exit)
            else getString(R.string.deposit_withdraw_close_question)
        CardlessWithdrawalCancelDialog().apply {
            // The dialog receives the description and explicit nulls for both button label keys.
            arguments = bundleOf(
                "DESCRIPTION_EXTRA" to description,
                "POSITIVE_LABEL_EXTRA" to null,
                "NEGATIVE_LABEL_EXTRA" to null
            )
        }.show(childFragmentManager, CardlessWithdrawalCancelDialog::class.java.name)
    }

    override fun closeScreen() {
        requireActivity().finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            shareButton.debounceClickListener {
                presenter.onClose()
            }
            closeButton.debounceClickListener {
                presenter.onRetry()
            }
        }
        // onResume calls onViewFinishedLoading too, so it can run more than once for the
        // same view.
        presenter.onLoaded()
        // Unlike onLoaded, startTimer is called only here, not again from onResume.
        presenter.startTimer()
    }

    override fun encodeQr(qrString: String) {
        // The bitmap is produced by QrCodeBitmapCallable from the QR text and the pixel size
        // constant, with threading taken from the injected RxSchedulers.
        Single.fromCallable(QrCodeBitmapCallable(qrGenerator, qrString, CARDLESS_WITHDRAWAL_QR_SIZE_PIXELS))
            .withSchedulers(scheduler)
            .doOnSubscribe {
                // The spinner stays visible from subscription until either the error or the
                // success path hides it.
                binding.qrProgress.visible()
            }
            .doOnError {
                binding.qrProgress.gone()
            }
            .doOnSuccess {
                binding.qrProgress.gone()
            }
            .subscribeBy(
                onError = { presenter.onError(it) },
                onSuccess = { binding.qrImage.setImageBitmap(it) }
            ).addTo(disposables)
    }

    override fun showSummary(model: CardlessWithdrawalSummaryModel) {
        with(binding) {
            // The transaction id is converted with toString, while the other fields are assigned
            // as given.
            transactionIdTextLabel.text = model.transactionId.toString()
            referenceNumberLargeLabel.text = model.referenceNumber
            referenceNumberLabel.text = model.referenceNumber
            amountValueLabel.text = model.amount
            accountNumberTextLabel.text = model.accountNumber
            nameTextLabel.text = model.accountName
        }

        // REFERENCE_NUMBER shows the large reference number without a QR. QR shows the image with the small
        // reference. Any other usage leaves the layout's default visibility.
        if (navArgs.cardlessWithdrawalUsage == CardlessWithdrawalUsage.REFERENCE_NUMBER) {
            with(binding) {
                referenceNumberLargeLabel.visible()
                referenceNumberHeader.visible()
                referenceNumberLabel.gone()
                qrImage.gone()
                subtitleLabel.text = getString(R.string.reference_number)
            }
        } else if (navArgs.cardlessWithdrawalUsage == CardlessWithdrawalUsage.QR) {
            with(binding) {
                referenceNumberLargeLabel.gone()
                referenceNumberHeader.gone()
                referenceNumberLabel.visible()
                qrImage.visible()
                subtitleLabel.text = getString(R.string.qr_reference_number)
            }
        }

        // A non-null recipientName overwrites the accountName written above and reveals the name
        // row. When it is null, the row keeps the account name and the layout's own visibility.
        model.recipientName?.let {
            binding.nameLabel.visible()
            binding.nameTextLabel.text = it
            binding.nameTextLabel.visible()
        }
    }

    override fun showSummaryContent() {
        binding.content.visible()
    }

    override fun showTimer() {
        binding.transactionValidForLabel.visible()
    }

    override fun hideProgress() {
        binding.progressView.gone()
    }

    override fun showTimeLeft(timeLeft: Pair<Int, Int>) {
        // Both phrases are built even when one is unused. For (2, 5) the label is the minutes
        // phrase, a space, then the seconds phrase. For (0, 0) the label is set to empty text.
        val minsString = resources.getQuantityString(R.plurals.mins, timeLeft.first, timeLeft.first)
        val secsString = resources.getQuantityString(R.plurals.secs, timeLeft.second, timeLeft.second)
        val stringBuilder = StringBuilder()
        if (timeLeft.first > 0) stringBuilder.append(minsString)
        if (timeLeft.second > 0) stringBuilder.append(" $secsString")

        binding.transactionValidForLabel.text = stringBuilder.toString()
    }

    override fun showProgress() {
        binding.progressView.visible()
    }

    override fun shareReceipt() {
        // The share target is launched with the host activity and a fixed title string.
        shareManager.launchTarget(requireActivity(), "Cardless Withdrawal Summary")
    }

    override fun onActivityReady() {
        topBarConfigurator.configure()
        // The top bar back button finishes the activity directly and does not show the cancel
        // dialog.
        topBarConfigurator.activity.topBar.setBackButtonAction {
            requireActivity().finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Because onViewCreated also calls onLoaded, the first display of the screen triggers it
        // twice.
        presenter.onLoaded()
    }

    override fun provideSummaryModel(): CardlessWithdrawalSummaryModel {
        return summaryModel
    }

    override fun showInfoDialog() {
        CardlessWithdrawalInfoDialog().show(
            parentFragmentManager,
            CardlessWithdrawalInfoDialog::class.java.simpleName
        )
    }

    override fun showGenericError() {
        showErrorSnackbar(requireContext(), binding.content)
    }

    /**
     * Confirming hands cancellation to the presenter. Dismissing the dialog (below) closes the
     * activity instead.
     */
    override fun onCancelConfirmed() {
        presenter.cancelWithdrawal()
    }

    override fun onCancelDismissed() {
        requireActivity().finish()
    }

    override fun onDestroyView() {
        // The presenter is stopped and the QR subscription disposed before the base class tears
        // down the view. clear leaves the CompositeDisposable reusable if the view is created
        // again.
        presenter.onDestroy()
        disposables.clear()
        super.onDestroyView()
    }

    companion object {
        /**
         * Size handed to QrCodeBitmapCallable for the generated QR bitmap.
         */
        private const val CARDLESS_WITHDRAWAL_QR_SIZE_PIXELS = 256
    }
}
