/*
 * Shows past missions as a paged list in a vertical RecyclerView, with the presenter and adapter
 * taken from the fragment's Koin lifecycle scope. Item clicks go from the adapter to
 * presenter.missionClicked, and openMissionGoals starts MissionGoalsActivity for the chosen
 * mission. The presenter is started in onViewCreated and after a login refresh, and stopped in
 * onDestroyView.
 */
package com.jalmevex.mobile.ui.dashboard.missions.past

import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalmevex.mobile.ui.dashboard.missions.missiongoals.MissionGoalsActivity
import org.koin.androidx.scope.lifecycleScope
import org.koin.core.parameter.parametersOf
import unnamed.BaseSnackbarFragment
import unnamed.FragmentMissionsPastBinding
import unnamed.MissionModel
import unnamed.PastMissionsAdapter
import unnamed.PastMissionsPresenterContract
import unnamed.PastMissionsView
import unnamed.fragmentLazy
import unnamed.setOnClick
import unnamed.show

class PastMissionsFragment :
  BaseSnackbarFragment<FragmentMissionsPastBinding>(FragmentMissionsPastBinding::inflate),
  PastMissionsView {
  /**
   * The fragment itself is passed as the injection parameter, so the presenter receives this
   * PastMissionsView.
   */
  private val presenter: PastMissionsPresenterContract by lifecycleScope.inject { parametersOf(this) }
  private val adapter: PastMissionsAdapter by lifecycleScope.inject()
  private val navController: NavController by fragmentLazy { findNavController() }

  override fun openMissionGoals(item: MissionModel) {
    val intent = MissionGoalsActivity.createIntent(
        requireContext(),
        item.name,
        item.id,
        item.executionId,
        item.description,
        null,
        true
    )

    startActivity(intent)
  }

  override fun showMissions(items: PagedList<MissionModel>) {
    // A non-empty page hides the empty state; nothing here shows it again, which is left to
    // showEmptyState.
    if (items.isNotEmpty()) binding.emptyState.visibility = View.GONE
    adapter.o(items)
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    binding.recyclerView.run {
      layoutManager = LinearLayoutManager(
          requireContext(), LinearLayoutManager.VERTICAL, false
      )
      adapter = this@PastMissionsFragment.adapter
    }

    // Bound after the RecyclerView setup, so item clicks reach the presenter from then on.
    adapter.missionClickListener = presenter::missionClicked

    binding.goToMissionsButton.setOnClick {
      presenter.refresh()
    }

    binding.backButton.setOnClick {
      navController.navigateUp()
    }

    presenter.show()
  }

  override fun onLoginRefreshed() {
    // Stopping before starting again restarts the presenter once the login has been refreshed.
    presenter.hide()
    presenter.show()
  }

  override fun showEmptyState() {
    binding.emptyState.show()
  }

  override fun goBack() {
    navController.navigateUp()
  }

  override fun onDestroyView() {
    // The adapter comes from the fragment's scope and so lives longer than this view; it is
    // detached before the presenter stops.
    binding.recyclerView.adapter = null
    presenter.hide()
    super.onDestroyView()
  }

  companion object {
    const val ZERO = 0
  }
}
