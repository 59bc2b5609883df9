/*
 * Shows the result of a finished transfer and forwards its buttons to an injected presenter, while
 * also serving as the TransferScreenView that the presenter calls back. Collaborators come from
 * the Koin lifecycle scope: the presenter receives this fragment and the top-bar configurator
 * receives the activity as parameters. The TransferDetailsViewModel is scoped to the activity, so
 * other fragments of that activity share its data. Any callback that touches binding relies on
 * being called between view creation and onDestroyView.
 */
package com.jalmevex.mobile.ui.transfer.summary

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.jalmevex.mobile.R
import com.jalmevex.mobile.ui.transfer.TransferType
import com.jalmevex.mobile.ui.transfer.favourites.FavouriteContactsSnackbar
import java.io.Serializable
import org.koin.androidx.scope.lifecycleScope
import org.koin.core.parameter.parametersOf
import unnamed.TopBarActivityContract
import unnamed.BaseSnackbarFragment
import unnamed.ContentStateView
import unnamed.FragmentSummaryTransferBinding
import unnamed.TelemedicineScreenContract
import unnamed.TopBarConfigurator
import unnamed.TransferDetailsViewModel
import unnamed.TransferOverviewModel
import unnamed.TransferScreenView
import unnamed.closeActivity
import unnamed.enableView
import unnamed.hideView
import unnamed.lazyFast
import unnamed.setDebouncedClickListener
import unnamed.showInfoDialog
import unnamed.showView

/**
 * The base class receives TransferSummaryBindingInflater and exposes the resulting binding used
 * throughout.
 */
class TransferSummaryFragment :
    BaseSnackbarFragment<FragmentSummaryTransferBinding>(
        viewInflater = TransferSummaryBindingInflater,
    ), TransferScreenView {
    /**
     * Resolved lazily on first access with this fragment as its parameter. Inside this class,
     * onViewCreated and the click handlers are the first to read it.
     */
    val presenter: ContentStateView by lifecycleScope.inject { parametersOf(this) }
    private val analyticsTracker: TelemedicineScreenContract by lifecycleScope.inject()
    private val topBarConfigurator: TopBarConfigurator by lifecycleScope.inject { parametersOf(requireActivity()) }
    /**
     * Resolved on first use and cached afterwards. It therefore must not be read before the
     * fragment sits in a navigation host.
     */
    private val navController by lazyFast { findNavController() }
    /**
     * Shared with other fragments of the same activity and outlives this fragment's view. It is
     * exposed through transferDataStore.
     */
    private val sharedViewModel: TransferDetailsViewModel by activityViewModels()

    override fun onRetry() {
        // Passes the host activity and the fixed screen name "Transfer Summary" to the tracker.
        analyticsTracker.launchTarget(requireActivity(), "Transfer Summary")
    }

    override fun setTransferType(transferType: TransferType) {
        // The when has no else branch, so adding a TransferType value stops compilation until it
        // gets a category string here.
        binding.categoryTextLabel.text = when (transferType) {
            TransferType.DISKAR_TECH -> getString(R.string.transfer_summary_category_diskar_tech)
            TransferType.RCBC -> getString(R.string.transfer_summary_category_rcbc)
            TransferType.OTHER_BANK -> getString(R.string.transfer_summary_category_other)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs right after the base class sets up the view, so binding is already available to
        // anything the presenter calls back.
        presenter.hideLoading()
    }

    override fun showLoading() {
        showView(binding.progressView)
    }

    override fun hideLoading() {
        hideView(binding.progressView)
    }

    override fun showTransferDetails(transferOverviewModel: TransferOverviewModel) {
        binding.run {
            amountValueLabel.text = transferOverviewModel.amount
            serviceFeeValueLabel.text = transferOverviewModel.serviceFee
            totalAmountValueLabel.text = transferOverviewModel.totalAmount
            nameTextLabel.text = transferOverviewModel.recipientName
            accountNumberTextLabel.text = transferOverviewModel.accountNumber
            transactionIdTextLabel.text = transferOverviewModel.transactionId
            transactionDateTextLabel.text = transferOverviewModel.transactionDate

            // Invoice Number
            invoiceNumberLabel.isVisible = transferOverviewModel.invoiceNumber != null
            invoiceNumberTextLabel.isVisible = transferOverviewModel.invoiceNumber != null
            invoiceNumberTextLabel.text = transferOverviewModel.invoiceNumber.orEmpty()

            // Both goHomeButton and closeButton lead to presenter.refreshContent.
            goHomeButton.setDebouncedClickListener {
                presenter.refreshContent()
            }
            // goHomeButton is enabled explicitly once the details are shown.
            enableView(goHomeButton)
            newTransactionButton.setDebouncedClickListener {
                presenter.showErrorState()
            }
            addContactButton.setDebouncedClickListener {
                presenter.showRetryButton()
            }

            shareButton.setDebouncedClickListener {
                presenter.showEmptyState()
            }
            closeButton.setDebouncedClickListener {
                presenter.refreshContent()
            }
        }
    }

    /**
     * Resets the top bar before showing back. The cast throws if the host activity does not
     * implement TopBarActivityContract.
     */
    override fun onLifecycleCreate() {
        // Reset TopBar
        topBarConfigurator.reset()
        (requireActivity() as TopBarActivityContract)
            .showBack()
    }

    override fun onLoginRefreshed() {
        // Calls showLoading and then hideLoading on the presenter back to back, in that order.
        presenter.showLoading()
        presenter.hideLoading()
    }

    override fun onDestroyView() {
        // Drops an add-contact request still running while binding is there.
        presenter.showLoading()
        // The presenter call comes first so it runs while the binding still exists.
        super.onDestroyView()
    }

    override fun onBack() {
        // A no-op once the fragment is detached, because activity is then null.
        activity?.finish()
    }

    override fun showContent() {
        val snackbarModel = FavouriteContactsSnackbar.CONTACT_ADDED
        val args = Bundle()
        // Picks the Bundle method that matches the type's declared interface. If the type is
        // neither Parcelable nor Serializable, the bundle stays empty and the destination receives
        // no snackbarModel.
        if (Parcelable::class.java.isAssignableFrom(FavouriteContactsSnackbar::class.java)) {
            args.putParcelable("snackbarModel", snackbarModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FavouriteContactsSnackbar::class.java)) {
            args.putSerializable("snackbarModel", snackbarModel as Serializable)
        }
        // Navigates without NavOptions, so the destination's default transition and back-stack
        // behaviour apply.
        navController.navigate(
            R.id.action_transferSummaryFragment_to_favouriteContactsFragment,
            args,
            null,
        )
    }

    override fun showDialog() {
        requireContext().showInfoDialog(binding.content)
    }

    override fun showEmptyState() {
        // With inclusive false, every destination above initTransferFragment is popped and that
        // screen itself stays on top.
        navController.popBackStack(
            R.id.initTransferFragment,
            false,
        )
    }

    override fun finish() {
        requireActivity().closeActivity()
    }

    /**
     * Every read returns the same activity-scoped instance held by sharedViewModel.
     */
    override val transferDataStore: TransferDetailsViewModel get() = sharedViewModel

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
