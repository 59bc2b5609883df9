/*
 * Runs an invite-friends screen. Its buttons forward taps to the presenter, and the presenter
 * drives the screen back through the view callbacks below. Those callbacks fill in the code and
 * amounts, toggle a progress overlay, copy the code to the clipboard, open a share chooser, launch
 * shareHelper or navigate onward. The presenter's showProgress is called once the views exist, its
 * hideProgress in onDestroyView, and both in turn by onLoginRefreshed.
 */
package com.jalmevex.mobile.ui.dashboard.account.invites

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.jalmevex.mobile.R
import org.koin.android.ext.android.inject
import org.koin.androidx.scope.lifecycleScope
import org.koin.core.parameter.parametersOf
import unnamed.BaseSnackbarFragment
import unnamed.ComposeMarker
import unnamed.CurrencyFormatter
import unnamed.FragmentInviteFriendsBinding
import unnamed.TopBarConfigurator
import unnamed.TransferContactsView
import unnamed.InviteFriendsView
import unnamed.applyButtonStyle
import unnamed.lifecycleLazy
import unnamed.makeGone
import unnamed.makeVisible
import unnamed.setDebouncedClickListener

class InviteFriendsFragment : BaseSnackbarFragment<FragmentInviteFriendsBinding>(FragmentInviteFriendsBinding::inflate), InviteFriendsView {

    /**
     * The fragment passes itself as a parameter when the presenter is created, and the presenter
     * is resolved from the fragment's lifecycle scope.
     */
    val presenter: TransferContactsView by lifecycleScope.inject { parametersOf(this) }
    private val currencyFormatter: CurrencyFormatter by inject()
    private val shareHelper: ComposeMarker by lifecycleScope.inject()
    private val navController: NavController by lifecycleLazy { findNavController() }
    /**
     * Built with the host activity, so the first access needs the fragment to be attached or
     * requireActivity throws.
     */
    private val topBarController: TopBarConfigurator by lifecycleScope.inject { parametersOf(requireActivity()) }


    override fun onLifecycleCreate() {
        topBarController.setTitle(getString(R.string.invite_title))
        // The top bar's back button is routed through the presenter
        topBarController.host.topBar.setBackButtonAction { presenter.onRetry() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Debounced listeners ignore rapid repeat taps; each button only forwards to one presenter
        // method.
        binding.copyCodeButton.setDebouncedClickListener{presenter.showContent()}
        binding.shareButton.setDebouncedClickListener{presenter.showDialog()}
        binding.openInstructionButton.setDebouncedClickListener{presenter.showEmptyState()}
        binding.openInstructionButton.applyButtonStyle()
        // Called after the listeners are set, so the screen's buttons are wired before the
        // presenter is started.
        presenter.showProgress()
    }

    /**
     * Sets the bar's position directly; the bar's maximum is not set here.
     */
    override fun showStep(i: Int) {
        binding.progressBar.progress = i
    }

    override fun showNote(code: String) {
        val shareBodyText = getString(R.string.invite_message,code)
        // Opens the system chooser to share the invite message as plain text
        context?.startActivity(Intent.createChooser(Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, shareBodyText)
            type = "text/plain"
        }, getString(R.string.invite_share_using)))
    }

    override fun showFee(amount: Double) {
        binding.headerLabel.text = getString(R.string.invite_header)
        binding.progressTotalAmountLabel.text = currencyFormatter.formatCurrency(amount)
    }

    override fun showReference(code: String) {
        binding.inviteCodeTextLabel.text = code
    }


    /**
     * If the fragment is detached, context is null and nothing is copied, but the confirmation
     * snackbar still shows.
     */
    override fun showRecipient(code: String) {
        context?.let {
            ContextCompat.getSystemService(it, ClipboardManager::class.java)?.setPrimaryClip(
                ClipData.newPlainText(getString(R.string.invite_code), code)
            )
        }
        showSnackbar(getString(R.string.invite_copied),R.color.green)
    }

    override fun showAmount(amount: Double) {
        binding.currentAmountLabel.text = currencyFormatter.formatCurrency(amount)
    }


    /**
     * Hands the host activity and a fixed label to shareHelper; requireActivity throws if the
     * fragment is detached.
     */
    override fun showError() {
        shareHelper.launchTarget(requireActivity(),"Invite Friends")
    }


    override fun close() {
        activity?.finish()
    }

    override fun showConfirmation() {
       navController.navigate(R.id.action_inviteFriendsFragment_to_inviteMechanicsFragment)
    }

    override fun showProgress() {
        binding.progressView.makeVisible()
    }

    override fun hideProgress() {
        binding.progressView.makeGone()
    }

    override fun onDestroyView() {
        // Runs before super, while the binding is still held.
        presenter.hideProgress()
        super.onDestroyView()
    }

    override fun onLoginRefreshed() {
        // Calls the same presenter.showProgress that onViewCreated does, right after the
        // hideProgress that onDestroyView does.
        presenter.hideProgress()
        presenter.showProgress()
    }
}
