/*
 * Runs a screen that collects a beneficiary's details, wiring input widgets to a presenter and
 * acting as that presenter's view. Text changes, dropdown picks, date-dialog picks, the checkbox
 * and the submit button all feed presenter methods. The presenter then calls the overridden view
 * methods to fill dropdowns, clear errors, hide the keyboard, toggle loading, set the step
 * indicator, open the confirmation dialog or navigate. The view model is shared at activity scope,
 * while the presenter lives in the fragment's Koin lifecycle scope. onViewCreated starts the
 * presenter after the base setup, and onDestroyView detaches listeners and disposes the presenter
 * before the base teardown.
 */
package com.jalmevex.mobile.ui.insurance.additionaldetails.life.beneficiary

import android.os.Bundle
import unnamed.show
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.FragmentInsuranceLifeBeneficiaryInfoBinding
import com.jalmevex.mobile.domain.insurance.InsuranceDetailsModel
import com.jalmevex.mobile.domain.insurance.InsurancePaymentType
import com.jalmevex.mobile.ui.insurance.confirmation.InsuranceConfirmationDialog
import org.koin.androidx.scope.lifecycleScope
import org.koin.core.parameter.parametersOf
import unnamed.ListItemContract
import unnamed.BeneficiaryCheckListener
import unnamed.BaseConfirmationFragment
import unnamed.DictionaryModel
import unnamed.InsuranceDetailsViewModel
import unnamed.BeneficiaryDetailsView
import unnamed.BeneficiaryDetailsPresenter
import unnamed.SelectableTypeModel
import unnamed.TopBarConfigurator
import unnamed.hideKeyboard
import unnamed.lifecycleLazy
import unnamed.makeGone
import unnamed.makeVisible
import unnamed.setDebouncedClickListener

class InsuranceLifeBeneficiaryDetailsFragment : BaseConfirmationFragment<FragmentInsuranceLifeBeneficiaryInfoBinding>(
    FragmentInsuranceLifeBeneficiaryInfoBinding::inflate
), BeneficiaryDetailsView, InsuranceConfirmationDialog.Listener {

    /**
     * The fragment itself is the injection parameter, so the presenter is built with this instance
     * as its collaborator.
     */
    val presenter: BeneficiaryDetailsPresenter by lifecycleScope.inject { parametersOf(this) }

    /**
     * activityViewModels returns the instance owned by the hosting activity, so its state is
     * shared with other fragments of that activity and survives this fragment's view.
     */
    override val viewModel: InsuranceDetailsViewModel by activityViewModels()

    /**
     * The base class receives the same presenter instance that handles the input events below.
     */
    override fun getResultHandler(): BeneficiaryDetailsPresenter = presenter

    private val navController: NavController by lifecycleLazy { findNavController() }

    /**
     * The configurator is built with the hosting activity rather than the fragment, because it
     * reaches the activity's toolbar through host.
     */
    private val topBarConfigurator: TopBarConfigurator by lifecycleScope.inject { parametersOf(requireActivity()) }
    private val analyticsTracker: ListItemContract by lifecycleScope.inject()

    override fun onActivityReady() {
        topBarConfigurator.setTitle(getString(R.string.additional_details))
        // The toolbar back button is routed to presenter.onResume instead of default back
        // navigation.
        topBarConfigurator.host.toolbar.setBackButtonAction {
            presenter.onResume()
        }
    }

    override fun onLoginRefreshed() {
        // A refreshed login restarts the presenter the same way the first view creation does.
        presenter.onStart()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after super.onViewCreated, so the base class has finished its view setup
        // before the presenter starts.
        presenter.onStart()
        analyticsTracker.launchTarget(
            requireActivity(),
            "Insurance - Sunlife Additional Personal Info"
        )

        // Each text field passes a method reference, so every change calls the matching presenter
        // method directly.
        binding.firstNameInput.addAfterChangeListener(presenter::showEmail)
        binding.middleNameInput.addAfterChangeListener(presenter::showPhone)
        binding.lastNameInput.addAfterChangeListener(presenter::showName)

        binding.relationshipInput.setOnDropdownItemClickedListener(presenter::showOptions)
        binding.genderInput.setOnDropdownItemClickedListener(presenter::showAddresses)
        binding.birthDateInput.setOnDialogItemClickedListener {
            // A null pick from the date dialog is ignored, and only a non-null value reaches
            // presenter.showBirthDate.
            it?.run(presenter::showBirthDate)
        }
        // The checkbox listener is given this fragment instead of a presenter method.
        binding.middleNameCheckbox.setOnCheckedChangeListener(BeneficiaryCheckListener(this))



        binding.submitButton.setDebouncedClickListener {
            // The debounced listener limits rapid repeat taps to one call of hideOptions.
            presenter.hideOptions()
        }
    }

    override fun onDestroyView() {
        // Watchers and item listeners are removed before the presenter is disposed, so no widget
        // event can call into a disposed presenter. Because super.onDestroyView runs last, binding
        // is still reachable here.
        binding.firstNameInput.removeTextWatchers()
        binding.middleNameInput.removeTextWatchers()
        binding.lastNameInput.removeTextWatchers()
        binding.birthDateInput.removeTextWatchers()
        binding.birthDateInput.setOnDialogItemClickedListener(null)
        binding.genderInput.setOnDropdownItemClickedListener(null)
        binding.relationshipInput.setOnDropdownItemClickedListener(null)
        presenter.dispose()
        super.onDestroyView()
    }


    override fun showPlanList(items: List<SelectableTypeModel<DictionaryModel>>) {
        // The gender dropdown gets its choices here, and showPlan later marks one of them as
        // selected.
        binding.genderInput.setItems(items)
    }

    override fun showPlan(gender: SelectableTypeModel<DictionaryModel>) {
        binding.genderInput.setSelectedItem(gender)
    }

    override fun showSelectedPlan(relationship: SelectableTypeModel<DictionaryModel>) {
        binding.relationshipInput.setSelectedItem(relationship)
    }

    override fun showPlans(items: List<SelectableTypeModel<DictionaryModel>>) {
        // The relationship dropdown gets its list here, and showSelectedPlan selects an entry from
        // it.
        binding.relationshipInput.setItems(items)
    }

    override fun showError() {
        binding.birthDateInput.clearError()
    }

    override fun clearRelationshipError() {
        binding.relationshipInput.clearError()
    }

    override fun clearGenderError() {
        binding.genderInput.clearError()
    }

    override fun clearLastNameError() {
        binding.lastNameInput.clearError()
    }

    override fun setProgress(progress: Int) {
        binding.fragmentIndicator.setProgress(progress)
    }

    override fun clearFirstNameError() {
        binding.firstNameInput.clearError()
    }

    override fun showPaymentDetails(
        model: InsuranceDetailsModel,
        insurancePaymentType: InsurancePaymentType
    ) {
        val dialog = InsuranceConfirmationDialog()
        val bundle = Bundle()
        // The dialog gets its input only through these argument keys, so the key strings must
        // match what the dialog reads.
        bundle.putParcelable("EXTRA_INSURANCE", model)
        bundle.putSerializable(
            "EXTRA_INSURANCE_PAYMENT_TYPE", insurancePaymentType
        )
        dialog.arguments = bundle
        // Tagged with this class's simple name in this fragment's child fragment manager, so it reaches onConfirm.
        dialog.show(childFragmentManager, InsuranceLifeBeneficiaryDetailsFragment::class.java.simpleName)
    }

    override fun showNoNetwork() {
        // Re-enables the middle name field, which showSuccess disables.
        binding.middleNameInput.setInputEnabled(true)
    }


    override fun showStep(step: Int) {
        // step is passed straight to setDashes, while setProgress drives the same indicator's
        // progress.
        binding.fragmentIndicator.setDashes(step)
    }

    override fun hideProgress() {
        binding.genderInput.hideKeyboard(requireContext())
    }

    override fun showProgress() {
        binding.middleNameInput.hideKeyboard(requireContext())
    }

    override fun showFirstNameError() {
        binding.firstNameInput.hideKeyboard(requireContext())
    }

    override fun showRelationshipError() {
        binding.relationshipInput.hideKeyboard(requireContext())
    }

    override fun showLastNameError() {
        binding.lastNameInput.hideKeyboard(requireContext())
    }

    override fun showBirthDateError() {
        binding.birthDateInput.hideKeyboard(requireContext())
    }

    override fun hideLoading() {
        binding.progressView.makeGone()
    }

    override fun showLoading() {
        binding.progressView.makeVisible()
    }

    override fun showPaymentPending() {
        binding.middleNameInput.clearError()
    }

    // Clears and locks the middle name field
    override fun showSuccess() {
        binding.middleNameInput.setText("")
        binding.middleNameInput.setInputEnabled(false)
    }

    override fun showDetails(
        model: InsuranceDetailsModel,
        transactionId: Long
    ) {
        navController.navigate(
            R.id.action_insuranceLifeBeneficiaryDetailsFragment_to_insuranceSuccessFragment,
            Bundle().apply {
                putParcelable("insurance", model)
                putLong("transactionId", transactionId)
            }
        )
    }

    override fun showHome() {
        // Navigates to the subscription destination with an empty argument bundle.
        navController.navigate(
            R.id.action_insuranceLifeBeneficiaryDetailsFragment_to_paymentSubscriptionFragment,
            Bundle()
        )
    }

    override fun onConfirm() {
        // Called by the confirmation dialog opened in showPaymentDetails, and it hands control
        // back to the presenter.
        presenter.navigateHome()
    }

    override fun showCancelDialog() {
        // navigateUp pops this destination instead of showing any dialog.
        navController.navigateUp()
    }
}
