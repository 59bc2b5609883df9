/*
 * Shows a list of plan durations that the user can pick from and moves the purchase flow on to the
 * personal details screen. When the view is created it calls the injected presenter, which gets
 * this fragment as its view. The presenter fills the list through showDocuments and navigates
 * onward through refreshDocuments. Row clicks and the next button only forward events to the
 * presenter. State lives in two activity-scoped view models, so it stays shared with the other
 * fragments of the flow.
 */
package com.jalmevex.mobile.ui.telemedicine.onbehalfof.duration

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.FragmentTelemedicineDurationBinding
import com.jalmevex.mobile.ui.base.bindingfragment.BindingFragment
import org.koin.androidx.scope.lifecycleScope
import org.koin.core.parameter.parametersOf
import unnamed.ActionListener
import unnamed.BaseViewContract
import unnamed.DocumentsView
import unnamed.PlanDuration
import unnamed.TelemedicinePersonalInfoViewModel
import unnamed.TelemedicineSummaryViewModel
import unnamed.TopBarConfigurator
import unnamed.clickInThrottle
import unnamed.fragmentLazy

class TelemedicineDurationFragment :
        BindingFragment<FragmentTelemedicineDurationBinding>(FragmentTelemedicineDurationBinding::inflate),
        DocumentsView {

  private val repository: BaseViewContract by lifecycleScope.inject()
  private val toolbarController: TopBarConfigurator by lifecycleScope.inject { parametersOf(requireActivity()) }

  private val adapter: TelemedicineDurationAdapter by lifecycleScope.inject()

  private val navController: NavController by fragmentLazy { findNavController() }

  /**
   * Passing this fragment lets the presenter call back into the DocumentsView methods below.
   */
  private val presenter: ActionListener by lifecycleScope.inject { parametersOf(this) }

  private val durationViewModel: TelemedicinePersonalInfoViewModel by activityViewModels()

  private val telemedicineViewModel: TelemedicineSummaryViewModel by activityViewModels()

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    presenter.onConfirm()

    with(binding) {
      // The click itself changes no selection here; the presenter decides, then every row is
      // redrawn.
      adapter.onItemClickListener = { planDuration ->
        presenter.onItemChosen(planDuration)
        // Rebind every row so the selection state is redrawn
        adapter.durations.forEachIndexed { index, plan -> adapter.notifyItemChanged(index) }
      }
      paymentOptionsRecyclerView.adapter = adapter

      // Throttling stops quick repeated taps from firing the presenter more than once.
      nextButton.clickInThrottle { presenter.onCancel() }

      with(toolbarController) {
        host.getTopBar().setBackButtonAction { navController.navigateUp() }
        setTitle(getString(R.string.telemedicine_information_of_buyer))
      }
    }
  }

  override fun onDestroyView() {
    // Clearing the adapter drops the RecyclerView's hold on the adapter before the view goes.
    binding.paymentOptionsRecyclerView.adapter = null
    super.onDestroyView()
  }

  override fun refreshDocuments() {
    navController.navigate(
        R.id.action_telemedicineDurationFragment_to_telemedicineOtherPersonalDetailsFragment
    )
  }

  override fun showDocuments(planDuration: List<PlanDuration>) {
    // The first plan becomes the default choice, so for [A, B, C] A is preselected. An empty list
    // makes first() throw NoSuchElementException.
    durationViewModel.planDuration = planDuration.first()
    adapter.selectedDuration = planDuration.first()
    adapter.durations = planDuration
    // The whole list is replaced, so a full rebind is used instead of item updates.
    adapter.notifyDataSetChanged()
  }

  override fun getDocumentsState(): TelemedicineSummaryViewModel {
    return telemedicineViewModel
  }

  override fun getDocumentsList(): TelemedicinePersonalInfoViewModel {
    return durationViewModel
  }
}
