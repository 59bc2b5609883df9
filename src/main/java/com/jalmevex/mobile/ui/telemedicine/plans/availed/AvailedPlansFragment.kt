/*
 * Shows the user's availed telemedicine plans as a paged list and acts as the view for an injected
 * presenter. Koin's fragment scope supplies the adapter and the presenter, and the presenter
 * receives this fragment as its view. The presenter is started when the view is created and
 * stopped when the view is destroyed. Paged lists arrive through showPlans.
 */
package com.jalmevex.mobile.ui.telemedicine.plans.availed

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.FragmentTelemedicineAvailedPlansBinding
import org.koin.androidx.scope.lifecycleScope
import org.koin.core.parameter.parametersOf
import unnamed.ActivityProvider
import unnamed.AvailedPlansView
import unnamed.BaseSnackbarFragment
import unnamed.BaseViewContract
import unnamed.ControllerCallbacks
import unnamed.TelemedicineHistoryItemModel
import unnamed.TelemedicineSummaryViewModel
import unnamed.TopBarConfigurator
import unnamed.lazyFromFragment

class AvailedPlansFragment : BaseSnackbarFragment<FragmentTelemedicineAvailedPlansBinding>(FragmentTelemedicineAvailedPlansBinding::inflate), AvailedPlansView {

    private val adapter by lifecycleScope.inject<AvailedPlansAdapter>()

    /**
     * Passes this fragment as the AvailedPlansView parameter that the module's presenter
     * definition destructures.
     */
    private val presenter by lifecycleScope.inject<ControllerCallbacks> { parametersOf(this) }

    private val navController by lazyFromFragment { findNavController() }

    override val sharedViewModel by activityViewModels<TelemedicineSummaryViewModel>()

    private val topBarConfigurator by lazyFromFragment { TopBarConfigurator(requireActivity() as ActivityProvider) }

    private val analyticsTracker by lifecycleScope.inject<BaseViewContract>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new layout manager is set each time the view is created, and the same scoped adapter
        // instance is reattached.
        with(binding.planRecycler) {
            layoutManager = LinearLayoutManager(context)
            adapter = this@AvailedPlansFragment.adapter
        }
        // Each tap resets the top bar before the presenter is given the tapped plan.
        adapter.onItemClickedListener = { plan: TelemedicineHistoryItemModel ->
            topBarConfigurator.reset()
            presenter.onResult(plan)
        }
        presenter.onStart()
    }

    override fun onDestroyView() {
        presenter.onStop()
        // Detaches the scoped adapter, which outlives the view, so it keeps no reference to the
        // destroyed RecyclerView.
        binding.planRecycler.adapter = null
        super.onDestroyView()
    }

    override fun showPlans(items: PagedList<TelemedicineHistoryItemModel>) {
        adapter.submitList(items)
    }

    /**
     * Stops and then starts the presenter, the same pair of calls the view lifecycle uses.
     */
    override fun onLoginRefreshed() {
        presenter.onStop()
        presenter.onStart()
    }

    override fun navigateToIDocPlans(plan: TelemedicineHistoryItemModel) {
        navController.navigate(R.id.action_selectPlanFragment_to_availedIDocPlansFragment)
    }

    override fun navigateToRuralPlanDetails(plan: TelemedicineHistoryItemModel) {
        navController.navigate(R.id.action_selectPlanFragment_to_availedRuralPlanDetailsFragment)
    }


}
