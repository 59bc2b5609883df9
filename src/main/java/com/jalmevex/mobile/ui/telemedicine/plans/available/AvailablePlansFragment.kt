/*
 * Lists the available telemedicine plans and relays user actions to a presenter that Koin builds
 * with this fragment as its view. The presenter is started once the list is wired, stopped when
 * the view is destroyed, and restarted after a login refresh. The view callbacks replace the list,
 * hide the progress view, navigate to plan details or pass a screen name to the analytics tracker.
 */
package com.jalmevex.mobile.ui.telemedicine.plans.available

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.FragmentTelemedicineAvailablePlansBinding
import unnamed.TelemedicinePlanModel
import org.koin.androidx.scope.lifecycleScope
import org.koin.core.parameter.parametersOf
import unnamed.BaseViewContract
import unnamed.AvailablePlansView
import unnamed.BaseSnackbarFragment
import unnamed.PaymentPlanListener
import unnamed.TelemedicineSummaryViewModel
import unnamed.fragmentLazy
import unnamed.hide

internal class AvailablePlansFragment :
    BaseSnackbarFragment<FragmentTelemedicineAvailablePlansBinding>(FragmentTelemedicineAvailablePlansBinding::inflate),
    AvailablePlansView {

    private val navController by fragmentLazy { findNavController() }
    private val presenter: PaymentPlanListener by lifecycleScope.inject { parametersOf(this) }
    private val adapter by lifecycleScope.inject<AvailablePlansAdapter>()
    private val analyticsTracker by lifecycleScope.inject<BaseViewContract>()
    private val telemedicineViewModel by activityViewModels<TelemedicineSummaryViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.planRecycler.run {
            layoutManager = LinearLayoutManager(context)
            adapter = this@AvailablePlansFragment.adapter
        }

        // Tapping a card passes its plan to presenter.onResult.
        adapter.onItemClickedListener = presenter::onResult

        presenter.onStart()
    }

    override fun setItems(items: List<TelemedicinePlanModel>) {
        adapter.plans = items
        // Without diffing, every row is rebound on each new list.
        adapter.notifyDataSetChanged()
    }

    override fun showEmpty() {
        binding.progressView.hide()
    }

    override fun addItem(plan: TelemedicinePlanModel) {
        navController.navigate(R.id.action_selectPlanFragment_to_planDetailsFragment)
    }

    override fun hideList() {
        analyticsTracker.launchTarget(requireActivity(), "Telemedicine - Select plan (Available)")
    }

    override fun getPresenter(): TelemedicineSummaryViewModel = telemedicineViewModel

    override fun onDestroyView() {
        // Detaching the adapter unregisters the RecyclerView from it, so the scope-held adapter
        // keeps no link to the destroyed view.
        binding.planRecycler.adapter = null
        presenter.onStop()
        super.onDestroyView()
    }

    /**
     * Stop comes before start, so the presenter is never started twice without a stop in between.
     */
    override fun onLoginRefreshed() {
        presenter.onStop()
        presenter.onStart()
    }

}
