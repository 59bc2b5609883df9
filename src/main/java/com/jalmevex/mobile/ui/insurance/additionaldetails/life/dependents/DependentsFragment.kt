/*
 * Shows the life-insurance dependents screen: the injected presenter, built with this fragment,
 * decides what happens and calls back the LifeInsuranceDependentView methods here to render or
 * navigate. On view creation the presenter is triggered. The relationship rules it supplies are
 * bound to a recycler adapter whose add and remove clicks go back to the presenter. Dependents are
 * added or removed directly inside the adapter's items. Detail-screen results arrive through a
 * listener on the activity's fragment manager, registered in onViewCreated and cleared in
 * onDestroyView.
 */
package com.jalmevex.mobile.ui.insurance.additionaldetails.life.dependents

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.FragmentLifeDependentsBinding
import com.jalmevex.mobile.domain.insurance.LifeInsuranceDependentModel
import com.jalmevex.mobile.domain.insurance.RelationshipRuleModel
import com.jalmevex.mobile.ui.insurance.additionaldetails.life.dependents.adapter.DependentListAdapter
import com.jalmevex.mobile.ui.insurance.additionaldetails.life.dependents.dialog.RemoveDependentConfirmationDialog
import org.koin.androidx.scope.lifecycleScope
import org.koin.core.parameter.parametersOf
import java.io.Serializable
import unnamed.BaseSnackbarFragment
import unnamed.DependentActionListener
import unnamed.DependentDetailResultListener
import unnamed.InsuranceDetailsViewModel
import unnamed.LifeInsuranceDependentView
import unnamed.AnalyticsProvider
import unnamed.TopBarConfigurator
import unnamed.fragmentLazy
import unnamed.hide
import unnamed.setSafeOnClickListener
import unnamed.show

/**
 * Implements the dialog's listener interface so a confirmed removal can reach onRemovalConfirmed.
 */
class DependentsFragment : BaseSnackbarFragment<FragmentLifeDependentsBinding>(
    FragmentLifeDependentsBinding::inflate
), LifeInsuranceDependentView,
    RemoveDependentConfirmationDialog.RemoveDependentConfirmationDialogListener {

    /**
     * Scoped to the activity, so the same instance is shared with that activity's other fragments
     * and outlives this view.
     */
    override val viewModel: InsuranceDetailsViewModel by activityViewModels()
    /**
     * Receives this fragment as a parameter so the presenter can call the view methods below.
     */
    val presenter: DependentActionListener by lifecycleScope.inject { parametersOf(this) }
    private val navController: NavController by fragmentLazy { findNavController() }
    private val topBarConfigurator: TopBarConfigurator by lifecycleScope.inject { parametersOf(requireActivity()) }
    private val analyticsTracker: AnalyticsProvider by lifecycleScope.inject()
    /**
     * Lives in the fragment's scope, which outlasts each view; it is attached in showRelationships
     * and detached in onDestroyView.
     */
    private val adapter: DependentListAdapter by lifecycleScope.inject()

    override fun showDependentsEmpty() {
        binding.bottomSheet.hide()
    }

    override fun finishView() { navController.navigateUp() }

    override fun onLoginRefreshed() { presenter.onCancel() }

    /**
     * Position must be a valid index into adapter.items. The nested list is changed in place,
     * which the items setter cannot see, so the list is redrawn explicitly.
     */
    override fun showEditDependent(lifeInsuranceDependentModel: LifeInsuranceDependentModel, position: Int) {
        adapter.items[position].dependentDetails.add(lifeInsuranceDependentModel)
        adapter.notifyDataSetChanged()
    }

    override fun showRelationships(relationshipRules: List<RelationshipRuleModel>) {
        // Handlers are set before the adapter is attached and filled, so the first rows already
        // forward clicks.
        adapter.onAddItemClickListener = { item, position -> presenter.onRelationshipSelected(item, position) }
        adapter.onRemoveItemClickListener = { item, position -> presenter.onDependentEdited(item, position) }
        binding.dependentListRecycler.adapter = adapter
        // the items setter refreshes the list itself
        adapter.items = relationshipRules
    }

    override fun showRelationshipError(relationshipRule: RelationshipRuleModel) {
        val bundle = Bundle()
        // The class is checked for Parcelable first and for Serializable second. If it implements
        // neither, UnsupportedOperationException is thrown before any navigation.
        if (Parcelable::class.java.isAssignableFrom(RelationshipRuleModel::class.java)) {
            bundle.putParcelable("relationshipRule", relationshipRule as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(RelationshipRuleModel::class.java)) {
                throw UnsupportedOperationException(
                    RelationshipRuleModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            bundle.putSerializable("relationshipRule", relationshipRule as Serializable)
        }
        navController.navigate(
            R.id.action_dependentsFragment_to_dependentDetailFragment,
            bundle,
            null)
    }

    override fun confirmDelete(lifeInsuranceDependentModel: LifeInsuranceDependentModel, position: Int) {
        // Removes by equality from the nested list; if the model is absent nothing changes, but
        // the list is still redrawn.
        adapter.items[position].dependentDetails.remove(lifeInsuranceDependentModel)
        adapter.notifyDataSetChanged()
    }

    override fun showAddDependent() { binding.bottomSheet.show() }

    override fun hideDependents() { navController.navigate(R.id.action_dependentsFragment_to_insuranceLifeBeneficiaryDetailsFragment, Bundle(), null) }

    override fun hideProgressDialog() { analyticsTracker.launchTarget(requireActivity(), "Life Insurance - Dependents") }

    override fun onRemovalConfirmed() { presenter.onNext() }

    override fun showDeleteConfirmation() {
        // On confirmation, onRemovalConfirmed advances the presenter with onNext.
        RemoveDependentConfirmationDialog().show(parentFragmentManager, RemoveDependentConfirmationDialog::class.java.name)
    }

    override fun setProgress(progress: Int) {
        // The argument sets the dash count, while the highlighted step stays fixed at 2.
        binding.fragmentIndicator.setDashes(progress)
        binding.fragmentIndicator.setProgress(2)
    }

    override fun onActivityReady() {
        topBarConfigurator.setTitle(getString(R.string.additional_details))
        // Back goes to the presenter's onNoDependents instead of plain back navigation.
        topBarConfigurator.host.topBar.backButtonAction = { presenter.onNoDependents() }
        topBarConfigurator.show()
        topBarConfigurator.host.topBar.binding.backButton.show()
    }

    override fun onDestroyView() {
        // Detaching unregisters the RecyclerView from the longer-lived adapter.
        binding.dependentListRecycler.adapter = null
        requireActivity().supportFragmentManager.clearFragmentResultListener("ADD_DEPENDENT_REQUEST_KEY")
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Triggers the presenter on every new view, the same call made by onLoginRefreshed.
        presenter.onCancel()
        binding.nextButton.setSafeOnClickListener { presenter.onDone() }
        // Results are delivered to a listener bound to this fragment, only while the view
        // lifecycle is at least started.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "ADD_DEPENDENT_REQUEST_KEY",
            viewLifecycleOwner,
            DependentDetailResultListener(this)
        )
    }

}
