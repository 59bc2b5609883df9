/*
 * Shows a pending withdrawal taken from the "MODEL_EXTRA" argument: its reference number,
 * formatted amount, date and a QR image built in the background. Button clicks and the top bar's
 * back action go to a presenter that is injected with this fragment as its parameter. The
 * fragment's overrides handle navigation, the cancel dialog, sharing and errors. The QR
 * subscription is kept in a CompositeDisposable, which onDestroyView clears after calling
 * presenter.showEmptyState, so its callbacks stop before the view is released.
 */
package com.jalmevex.mobile.ui.depositwithdraw.pending.details

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.jalmevex.mobile.R
import com.jalmevex.mobile.ui.base.activitywithfragment.ActivityWithFragment
import com.jalmevex.mobile.ui.depositwithdraw.atmcardlesswithdrawal.summary.dialog.CardlessWithdrawalCancelDialog
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.inject
import org.koin.androidx.scope.lifecycleScope
import org.koin.core.parameter.parametersOf
import unnamed.BaseConfirmationFragment
import unnamed.CurrencyFormatter
import unnamed.InsuranceDependentsView
import unnamed.TopBarActivityContract
import unnamed.ManagedScreen
import unnamed.PendingWithdrawalDetailsBinding
import unnamed.PendingWithdrawalModel
import unnamed.QrCodeBitmapCallable
import unnamed.QrComponents
import unnamed.RxSchedulers
import unnamed.TopBarConfigurator
import unnamed.TransferScreen
import unnamed.applySchedulers
import unnamed.dayMonthAbbrevYearTimeFormat
import unnamed.fragmentLazy
import unnamed.hide
import unnamed.setOnClick
import unnamed.show
import unnamed.visible

@Suppress("NOTHING_TO_INLINE")
class PendingWithdrawalDetailsFragment :
    BaseConfirmationFragment<PendingWithdrawalDetailsBinding>({ inflater, parent, attach ->
        PendingWithdrawalDetailsBinding.inflate(inflater, parent, attach)
    }),
    TransferScreen,
    CardlessWithdrawalCancelDialog.CardlessWithdrawalCancelListener {

    private val navController by fragmentLazy {
        findNavController()
    }

    private val amountFormatter: CurrencyFormatter by inject()

    private val shareHelper: ManagedScreen by lifecycleScope.inject()

    // The fragment passes itself into the presenter's construction, which gives the presenter a
    // reference back to this screen.
    private val presenter: InsuranceDependentsView by lifecycleScope.inject() {
        parametersOf(this)
    }

    // The base fragment gets the same presenter instance as its result handler.
    override fun getResultHandler() = presenter

    private val topBarActivity by fragmentLazy {
        // Throws IllegalStateException on first use if the host activity is not a TopBarActivityContract.
        activity as? TopBarActivityContract ?: error("${activity?.localClassName} is not TopBarActivity")
    }

    private val scheduler: RxSchedulers by inject()

    private val qrGenerator: QrComponents by lifecycleScope.inject()

    private val disposables = CompositeDisposable()

    private val topBarConfigurator: TopBarConfigurator by lifecycleScope.inject() {
        // The configurator is built from the host activity, so first access calls requireActivity
        // and throws if the fragment is detached.
        parametersOf(requireActivity())
    }

    override fun onLoginRefreshed() = Unit

    // The dialog gets its texts as arguments under fixed keys and is tagged with its class name in
    // the child fragment manager.
    override fun showHint() {
        val description = getString(R.string.pending_withdrawal_cancel)
        val positiveLabel = getString(R.string.yes)
        val negativeLabel = getString(R.string.no)
        CardlessWithdrawalCancelDialog().apply {
            arguments = bundleOf(
                "DESCRIPTION_EXTRA" to description,
                "POSITIVE_LABEL_EXTRA" to positiveLabel,
                "NEGATIVE_LABEL_EXTRA" to negativeLabel,
            )
        }.show(childFragmentManager, CardlessWithdrawalCancelDialog::class.java.name)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The back action is set inside apply, before configure() runs.
        topBarConfigurator.apply {
            activity.topBar.setBackButtonAction {
                presenter.navigateBack()
            }
        }.configure()
        with(binding) {
            closeButton.setOnClick { presenter.navigateBack() }
            cancelButton.setOnClick { presenter.hideProgress() }
            openInstructionButton.setOnClick { presenter.showProgress() }
            openInstructionButton.show()
            // The double-bang throws a NullPointerException if the arguments or the model are
            // missing, so this screen can't open without a PendingWithdrawalModel.
            val model = arguments?.getParcelable<PendingWithdrawalModel>("MODEL_EXTRA")!!
            presenter.showState(model)
        }
    }

    // While the bitmap is generated, the image and title are hidden, the reference label is set
    // and a spinner is shown. On success the spinner is hidden and qrImage shows the bitmap. On
    // error the spinner is hidden and the throwable goes to presenter.showError.
    override fun showTitle(qrString: String) {
        // 256 is the generated bitmap's width and height
        Single.fromCallable(QrCodeBitmapCallable(qrGenerator, qrString, 256))
            .applySchedulers(scheduler)
            .doOnSubscribe {
                with(binding) {
                    image.hide()
                    titleLabel.hide()

                    referenceLabel.text =
                        getString(R.string.cardless_pending_qr_reference_number)

                    qrProgress.visible()
                }
            }
            .doOnError { binding.qrProgress.hide() }
            .doOnSuccess {
                with(binding) {
                    qrProgress.hide()
                    qrImage.visible()
                }
            }
            .subscribeBy(
                onError = { presenter.showError(it) },
                onSuccess = { binding.qrImage.setImageBitmap(it) }
            ).let(disposables::add)
    }

    override fun showProgress() {
        // Opens a separate activity that hosts the cardless withdrawal instructions navigation
        // graph.
        val intent = ActivityWithFragment.createIntent(
            requireContext(),
            R.navigation.nav_cardless_withdrawal_instructions
        )
        startActivity(intent)
    }

    // This and the next two overrides cast the host activity on first use and throw if it is not a
    // TopBarActivityContract.
    override fun onConfirm() {
        topBarActivity.showWelcome()
    }

    override fun onCancel() {
        topBarActivity.showHome()
    }

    override fun hideProgress() {
        topBarActivity.showHome()
    }

    // The message is passed as null.
    override fun showError() {
        showMessage(null)
    }

    override fun onClear() {
        // The string argument is a fixed literal, not a localized resource.
        shareHelper.launchTarget(requireActivity(), "Pending withdrawal details")
    }

    override fun onNext() {
        navController.navigateUp()
    }

    override fun showDetails(model: PendingWithdrawalModel) {
        with(binding) {
            referenceNumberLabel.text = model.referenceNumber
            amountValueLabel.text = amountFormatter.formatCurrency(model.amount)
            dateValueLabel.text = model.date.toString(dayMonthAbbrevYearTimeFormat)
        }
    }

    // Confirming in the cancel dialog goes to the presenter; dismissing it only goes up in the nav
    // graph.
    override fun onCancelConfirmed() {
        presenter.navigateNext()
    }

    override fun onCancelDismissed() {
        navController.navigateUp()
    }

    // Disposables are cleared before super.onDestroyView, so a late QR result can't reach a
    // released binding.
    override fun onDestroyView() {
        presenter.showEmptyState()
        disposables.clear()
        super.onDestroyView()
    }

    companion object {
        /**
         * Throws once _binding is null, meaning before the view is created or after it is
         * destroyed.
         */
        private inline val PendingWithdrawalDetailsFragment.binding
            get() = _binding!!
    }
}
