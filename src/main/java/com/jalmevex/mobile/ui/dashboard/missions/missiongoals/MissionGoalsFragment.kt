/*
 * Drives a mission goals screen as the view half of a presenter pair. The presenter is injected
 * into the fragment's Koin lifecycle scope with the fragment as its parameter, and it calls back
 * into the show and hide methods here to update labels, progress indicators and the goal list.
 * Mission values are read lazily from the host activity, which must implement AccountInfoProvider.
 * Taps on rows and buttons are forwarded to presenter methods. Loading starts at the end of
 * onViewCreated, and onDestroyView calls presenter.showSpinner before the view is torn down.
 */
package com.jalmevex.mobile.ui.dashboard.missions.missiongoals

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalmevex.mobile.R
import com.jalmevex.mobile.ui.dialogs.MissionCompleteDialog
import com.jalmevex.uicomponents.gloalslist.GoalsAdapter
import org.koin.android.ext.android.inject
import org.koin.androidx.scope.lifecycleScope
import org.koin.core.parameter.parametersOf
import unnamed.AccountInfoProvider
import unnamed.BaseSnackbarFragment
import unnamed.CurrencyFormatter
import unnamed.FragmentMissionsGoalsBinding
import unnamed.GoalModel
import unnamed.MissionGoalsPresenterContract
import unnamed.MissionGoalsView
import unnamed.ScreenContract
import unnamed.TopBarConfigurator
import unnamed.applyTextStyle
import unnamed.hide
import unnamed.invisible
import unnamed.lazyFromActivity
import unnamed.onClickDebounced
import unnamed.show

class MissionGoalsFragment :
    BaseSnackbarFragment<FragmentMissionsGoalsBinding>(FragmentMissionsGoalsBinding::inflate), MissionGoalsView,
    MissionCompleteDialog.MissionCompleteDialogListener {

    /**
     * Each mission value casts the host activity to AccountInfoProvider, so a host that doesn't
     * implement it throws ClassCastException on first access. This id comes from getAccountId.
     */
    override val missionId: Long by lazyFromActivity {
        (requireActivity() as AccountInfoProvider).getAccountId()
    }

    override val missionExecutionId: Long by lazyFromActivity {
        (requireActivity() as AccountInfoProvider).getBalanceId()
    }


    override val missionDesc: String by lazyFromActivity {
        (requireActivity() as AccountInfoProvider).getAccountType()
    }

    override val missionName: String by lazyFromActivity {
        (requireActivity() as AccountInfoProvider).getAccountName()
    }

    /**
     * Taken from the provider's isActive result as it stands.
     */
    override val isPastMission: Boolean by lazyFromActivity {
        (requireActivity() as AccountInfoProvider).isActive()
    }

    /**
     * parametersOf(this) hands this fragment to the presenter's definition, which is how the
     * presenter reaches the view methods below.
     */
    private val presenter: MissionGoalsPresenterContract by lifecycleScope.inject { parametersOf(this) }

    /**
     * Needs requireActivity(), so it must first be read while attached; onActivityReady is where
     * that happens.
     */
    private val topBarConfigurator: TopBarConfigurator by lifecycleScope.inject { parametersOf(requireActivity()) }

    private val goalsAdapter: GoalsAdapter by lifecycleScope.inject()

    private val analytics: ScreenContract by lifecycleScope.inject()

    // Resolved from the root scope rather than the fragment's scope
    private val currencyFormatter: CurrencyFormatter by inject()


    /**
     * The bottom layout and the expiration label share one visibility flag.
     */
    override fun setBottomLayoutVisible(visible: Boolean) {
        binding.bottomLayout.isVisible = visible
        binding.expirationLabel.isVisible = visible
    }

    override fun showMissionName(missionName: String) {
        binding.missionNameLabel.show()
        binding.missionNameLabel.text = missionName
    }

    override fun hideMissionName() {
        binding.missionNameLabel.hide()
    }

    override fun showMissionDescription(missionDesc: String) {
        binding.missionDescriptionLabel.text = missionDesc
    }

    override fun hideMissionDescription() {
        binding.missionDescriptionLabel.hide()
    }

    /**
     * Swaps the claim button for its progress bar; hideClaimProgress reverses both views.
     */
    override fun showClaimProgress() {
        binding.claimButton.invisible()
        binding.progressBarClaimGoal.show()
    }

    override fun hideClaimProgress() {
        binding.claimButton.show()
        binding.progressBarClaimGoal.hide()
    }

    override fun showProgressView() {
        binding.progressView.show()
    }

    override fun hideProgressView() {
        binding.progressView.hide()
    }

    override fun returnResult() {
        // Returns the activity's own launch intent as the result data.
        requireActivity().setResult(Activity.RESULT_OK, requireActivity().intent)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.achievementsRecycler.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = goalsAdapter.also {
                // Tapping redeem on a list row and tapping the claim button both call
                // presenter.hideLoading().
                it.redeemListener = presenter::hideLoading
            }
        }

        binding.claimButton.onClickDebounced {
            presenter.hideLoading()
        }

        binding.backButton.onClickDebounced {
            activity?.finish()
        }

        binding.termsButton.onClickDebounced {
            presenter.hideSpinner()
        }
        binding.termsButton.applyTextStyle()

        // Called last, after the adapter and listeners are set, so goals delivered through
        // showGoals land in a wired adapter.
        presenter.showLoading()
    }

    override fun onActivityReady() {
        with(topBarConfigurator) {
            reset()

            // The toolbar back action finishes the activity, like backButton does.
            host.toolbar.setBackButtonAction {
                this@MissionGoalsFragment.activity?.finish()
            }
        }
    }

    override fun onLoginRefreshed() {
        // Calls showSpinner, the call also made in onDestroyView, then the same showLoading that
        // onViewCreated calls.
        presenter.showSpinner()
        presenter.showLoading()
    }

    override fun showGoals(data: List<GoalModel>) {
        // Replaces the whole list and redraws every row, with no diffing.
        goalsAdapter.apply {
            this.goals = data
            notifyDataSetChanged()
        }
    }

    override fun showMissionCompleteDialog() {
        // Attached to childFragmentManager so the dialog belongs to this fragment, tagged with its
        // class name.
        MissionCompleteDialog().show(childFragmentManager, MissionCompleteDialog::class.java.name)
    }

    override fun showRedeemableHours(redeemableHours: Int?) {
        // A null count is treated as 0 for both plural choice and format argument, e.g. null gives
        // getQuantityString(R.plurals.hour, 0, 0).
        val hourlyText = resources.getQuantityString(R.plurals.hour, redeemableHours ?: 0, redeemableHours ?: 0)

        // The same hour text fills both the claim button and the expiration label.
        binding.claimButton.text = getString(R.string.missions_claim, hourlyText)
        binding.expirationLabel.text = getString(R.string.mission_goal_expiration, hourlyText)
    }

    override fun showTotalEarned(amount: Double) {
        binding.totalEarnedLabel.text = currencyFormatter.formatCurrency(value = amount)
    }

    override fun openTerms(termsUrl: String) {
        // startActivity throws ActivityNotFoundException if no app handles the parsed URI.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(termsUrl)))
    }

    override fun shareMission() {
        // "Mission Goals" is passed to launchTarget as the screen label.
        analytics.launchTarget(requireActivity(), "Mission Goals")
    }

    override fun onDepositClicked() {
        // Finishes without setting a result here; only returnResult sets RESULT_OK.
        requireActivity().finish()
    }

    override fun onDestroyView() {
        // The presenter call comes before super.onDestroyView.
        presenter.showSpinner()
        super.onDestroyView()
    }
}
