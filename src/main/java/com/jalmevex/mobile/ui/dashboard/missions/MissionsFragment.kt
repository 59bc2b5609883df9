/*
 * Displays a list of missions and hands every user action to an injected presenter, which answers
 * through the MissionsView callbacks. Those callbacks toggle parts of the binding, show dialogs or
 * start other screens. onViewCreated wires the adapter and click listeners first, then calls
 * presenter.hideProgress() to start loading. Two result paths feed back in: RESULT_OK from the
 * shared launcher pops this screen off the back stack, and RESULT_OK for request 1000 calls
 * hideProgress() again. onDestroyView and onLoginRefreshed call showProgress(), the counterpart to
 * that start.
 */
package com.jalmevex.mobile.ui.dashboard.missions

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.FragmentMissionsBinding
import com.jalmevex.mobile.ui.dashboard.missions.missiongoals.MissionGoalsActivity
import com.jalmevex.mobile.ui.dashboard.missions.rewardclaimed.GrandRewardClaimedDialog
import com.jalmevex.mobile.ui.dialogs.ApplicationRejectedDialog
import com.jalmevex.mobile.ui.dialogs.ClosedAccountErrorDialog
import com.jalmevex.mobile.ui.ongoingverification.OngoingVerificationActivity
import com.jalmevex.mobile.ui.upgradeaccount.AccountInfoActivity
import org.koin.androidx.scope.lifecycleScope
import org.koin.core.parameter.parametersOf
import unnamed.BaseSnackbarFragment
import unnamed.MissionsView
import unnamed.IntentResultContract
import unnamed.MissionModel
import unnamed.MissionsAdapter
import unnamed.MissionsPresenterContract
import unnamed.ScreenContract
import unnamed.fragmentLazy
import unnamed.gone
import unnamed.hide
import unnamed.setDebouncedClickListener
import unnamed.setVisible
import unnamed.show

class MissionsFragment : BaseSnackbarFragment<FragmentMissionsBinding>(FragmentMissionsBinding::inflate),
    MissionsView, ApplicationRejectedDialog.BrnFailedDialogListener {

    /**
     * Scoped to the fragment's Koin lifecycle scope; parametersOf(this) gives the presenter this
     * fragment as its view, so it can call the methods below.
     */
    private val missionsPresenter: MissionsPresenterContract by lifecycleScope.inject { parametersOf(this) }
    private val missionsAdapter: MissionsAdapter by lifecycleScope.inject()
    private val navController: NavController by fragmentLazy { findNavController() }
    /**
     * Used only by refresh, which passes the host activity and the "Missions" tag to launchTarget.
     */
    private val shareHelper: ScreenContract by lifecycleScope.inject()

    // Registered up front: launchers may not be registered once the fragment is past CREATED
    private val verificationResultLauncher = registerForActivityResult(IntentResultContract()) {
        // The same launcher serves showEmpty, showDialog and finishScreen; any other result code
        // leaves this screen in place.
        if (it.resultCode == Activity.RESULT_OK) {
            findNavController().popBackStack()
        }
    }

    override fun showMessage5(closingDate: String?) {
        // The two flags tell the dialog it was opened from missions, not the dashboard; a null
        // closingDate is stored as a null string.
        ClosedAccountErrorDialog().apply {
            arguments = Bundle().apply {
                putString("CLOSING_DATE", closingDate)
                putBoolean("IS_ON_DASHBOARD", false)
                putBoolean("IS_ON_MISSIONS", true)
            }
        }.show(parentFragmentManager, ClosedAccountErrorDialog::class.java.name)
    }

    override fun showLoading() {
        // Shown on the child fragment manager, so the dialog is tied to this fragment rather than
        // its parent.
        ApplicationRejectedDialog()
            .show(childFragmentManager, ApplicationRejectedDialog::class.java.name)
    }

    override fun showAmount(item: MissionModel, cashReward: Double?) {
        // Request code 1000 must match the check in onActivityResult, or a successful return will
        // not reload the missions.
        startActivityForResult(
            MissionGoalsActivity.createIntent(requireContext(), item.name, item.id, item.executionId, item.description, cashReward, false),
            1000
        )
    }

    override fun showItems(items: List<MissionModel>) {
        missionsAdapter.submitList(items)
    }

    override fun showEmpty() {
        verificationResultLauncher.launch(
            AccountInfoActivity.createIntent(requireContext(), isRestricted = true)
        )
    }

    override fun hideLoading() = with(binding) {
        // Switches to the empty-program state: the empty state is shown, claim and reward art are
        // hidden and both labels get the empty-program text.
        show(emptyState)
        hide(claimButton)
        hide(grandRewardImage)
        missionsPrimaryLabel.text = getString(R.string.missions_empty_program_header)
        missionSecondaryLabel.text = getString(R.string.missions_empty_program_description)
        show(missionSecondaryLabel)
    }

    override fun hideKeyboard() = with(binding) {
        // The reverse of showRetry: the list and the view-past button come back and the progress
        // view is hidden.
        show(recyclerView)
        show(viewPastButton)
        hide(progressView)
    }

    override fun showSuccess() {
        binding.image.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.blob_wallet_coins))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.apply {
            // Vertical, not reversed: the first item is at the top.
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = missionsAdapter
        }
        // Item clicks go straight to the presenter as a method reference.
        missionsAdapter.onItemClicked = missionsPresenter::showResult

        binding.viewPastButton.setDebouncedClickListener { missionsPresenter.onRetry() }
        // Starts gone; hideKeyboard is the only shown method that makes it visible.
        gone(binding.viewPastButton)

        binding.noMissionsCard.setDebouncedClickListener { missionsPresenter.showError() }
        binding.claimButton.setDebouncedClickListener { missionsPresenter.onCancel() }

        // Called last, so every presenter callback finds the adapter and listeners already in
        // place.
        missionsPresenter.hideProgress()
    }

    override fun showDialog() {
        verificationResultLauncher.launch(
            OngoingVerificationActivity.createIntent(requireContext(), true, clearTask = false)
        )
    }

    /**
     * ACTION_SENDTO with a mailto URI limits the chooser to apps that handle that scheme.
     */
    override fun onEmailClicked() = startActivity(
        Intent.createChooser(
            Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.support_email))),
            getString(R.string.account_send_email)
        )
    )

    override fun onHomeClicked() {
    }

    override fun navigateBack() {
        navController.navigate(R.id.action_rewardsFragment_to_pastMissionsFragment)
    }

    override fun refresh() = shareHelper.launchTarget(requireActivity(), "Missions")

    override fun showRetry() = with(binding) {
        hide(recyclerView)
        hide(viewPastButton)
        show(progressView)
    }

    /**
     * Like hideLoading, except the labels keep their current text.
     */
    override fun hideProgress() = with(binding) {
        show(emptyState)
        hide(claimButton)
        show(missionSecondaryLabel)
        hide(grandRewardImage)
    }

    override fun finishScreen() {
        verificationResultLauncher.launch(AccountInfoActivity.createIntent(requireContext(), isVerificationRejected = true))
    }

    override fun resetForm() =
        startActivity(OngoingVerificationActivity.createIntent(requireContext()))

    override fun onDestroyView() {
        // The adapter belongs to the fragment's scope and outlives the view, so it is detached
        // here before the RecyclerView is destroyed.
        binding.recyclerView.adapter = null
        // Runs before super.onDestroyView, while the binding is still available.
        missionsPresenter.showProgress()
        super.onDestroyView()
    }

    override fun onLoginRefreshed() {
        // Repeats the teardown-then-start pair used by onDestroyView and onViewCreated, so the
        // presenter reloads from scratch.
        missionsPresenter.showProgress()
        missionsPresenter.hideProgress()
    }

    override fun showProgress() {
        show(this.binding.emptyState)
    }

    override fun showConfirm() {
        startActivity(AccountInfoActivity.createIntent(requireContext()))
    }

    override  fun showError(grandReward : String) {
        GrandRewardClaimedDialog().apply {
            arguments = Bundle().apply {
                putString("REWARD", grandReward)
            }
        }.show(parentFragmentManager, GrandRewardClaimedDialog::class.java.name)
    }


    override  fun showTitle(formattedAmount : String) =  run {
        binding.totalAmountLabel.setText(formattedAmount)
    }

    override fun setEnabled(enabled: Boolean) = with(binding) {
        // The two views always get opposite values: with enabled = true the spinner shows and the
        // button hides, and false reverses that.
        claimProgressBar.setVisible(enabled)
        claimButton.setVisible(!enabled)
    }

    override fun clearInput()  = with(binding) {
        // Hides today's label and the view-past button, shows the no-missions card and resets the
        // total to the placeholder text.
        hide(todayLabel)
        hide(viewPastButton)
        show(noMissionsCard)
        gone(verifyButtonSecondaryLabel)
        binding.totalAmountLabel.setText(getString(R.string.home_amount_placeholder))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 1000 returning RESULT_OK triggers a reload; a cancel or any other request
        // leaves the list as it is.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            missionsPresenter.hideProgress()
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
