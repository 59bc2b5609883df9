/*
 * Screen that gathers occupation, beneficiary name and relationship for an insurance purchase and
 * forwards every input event to a presenter that receives this fragment as its view. The presenter
 * calls back through the InsuranceDetailsView methods. showDetails opens a confirmation dialog as
 * a child fragment, and the dialog's onConfirm starts the payment. showPaymentResult passes the
 * model and transaction id on to the success screen. State shared with other screens lives in the
 * activity-scoped view model.
 */
package com.jalmevex.mobile.ui.insurance.additionaldetails

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.FragmentInsuranceAdditionalDetailsBinding
import com.jalmevex.mobile.domain.insurance.InsuranceDetailsModel
import com.jalmevex.mobile.ui.insurance.confirmation.InsuranceConfirmationDialog
import org.koin.androidx.scope.lifecycleScope
import org.koin.core.parameter.parametersOf
import java.io.Serializable
import unnamed.AdditionalDetailsContract
import unnamed.BaseConfirmationFragment
import unnamed.CriteriaFilter
import unnamed.DictionaryModel
import unnamed.InsuranceDetailsView
import unnamed.InsuranceDetailsViewModel
import unnamed.ListItemContract
import unnamed.TopBarConfigurator
import unnamed.hide
import unnamed.lifecycleAwareLazy
import unnamed.setOnDebouncedClickListener
import unnamed.show
import unnamed.showInputError
import unnamed.showRequiredError

class AdditionalDetailsFragment :
    BaseConfirmationFragment<FragmentInsuranceAdditionalDetailsBinding>(
        FragmentInsuranceAdditionalDetailsBinding::inflate
    ),
    InsuranceDetailsView,
    InsuranceConfirmationDialog.Listener {

    /**
     * Activity-scoped, so the same instance is seen by every fragment of the host activity; it is
     * exposed to the base class as detailsView.
     */
    private val sharedViewModel: InsuranceDetailsViewModel by activityViewModels()

    /**
     * The presenter is created with this fragment as its parameter and lives in the fragment's
     * lifecycle scope.
     */
    private val presenter: AdditionalDetailsContract by lifecycleScope.inject {
        parametersOf(this)
    }
    /**
     * The JvmName keeps the generated getter from clashing with the explicit getNavController()
     * below, which would otherwise share its JVM signature.
     */
    @get:JvmName("navControllerValue") private val navController by lifecycleAwareLazy { findNavController() }
    private val analyticsTracker: ListItemContract by lifecycleScope.inject()
    /**
     * Built with the host activity; its activity's top bar is configured in onViewCreated.
     */
    private val topBarConfigurator: TopBarConfigurator by lifecycleScope.inject {
        parametersOf(requireActivity())
    }

    override fun getResultHandler() = presenter
    override val detailsView get() = sharedViewModel
    fun getNavController(): NavController = navController

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        topBarConfigurator.setTitle(getString(R.string.insurance_additional_details))
        // Back presses on the top bar go to the presenter instead of popping the back stack
        // directly.
        topBarConfigurator.activity.getTopBar().setBackButtonAction { presenter.onCancel() }

        binding.occupationInput.setOnDropdownItemClickedListener {
            // A null item passes a null criteria to the presenter.
            presenter.onOccupationSelected(it?.searchCriteria)
        }

        // Every text change passes the current text to the presenter.
        binding.nameInput.addAfterChangeListener { presenter.onBeneficiarySelected(it) }
        binding.relationshipInput.setOnDropdownItemClickedListener {
            presenter.onRelationshipSelected(it?.value)
        }

        binding.submitButton.setOnDebouncedClickListener { presenter.submitClicked() }

        // Loading starts only after all input listeners above are attached.
        presenter.fetchDictionaries()
    }

    override fun hideProgress() {
        binding.progressView.hide()
        // Records the screen with the tracker each time progress is hidden.
        analyticsTracker.launchTarget(requireActivity(), "Insurance - additional details")
    }

    override fun clearRelationshipError() {
        binding.relationshipInput.clearError()
    }

    override fun clearOccupationError() {
        binding.occupationInput.clearError()
    }

    override fun showSummary() {
        binding.nameInput.clearError()
    }

    override fun navigateBack() {
        binding.progressView.hide()
    }

    override fun showEmptyState() {
        binding.fragmentIndicator.show()
    }

    override fun showTermsDialog() {
        binding.progressView.show()
    }

    override fun setProgressStep(step: Int, totalSteps: Int) {
        binding.nameInput.showInputError(requireContext(), step, totalSteps)
    }

    override fun showConfirmation() {
        binding.occupationInput.showRequiredError(requireContext())
    }

    /**
     * Callback from the confirmation dialog; confirming starts the payment through the presenter.
     */
    override fun onConfirm() {
        presenter.makePayment()
    }


    override fun showSuccess() {
        // Navigates with an empty argument bundle.
        getNavController().navigate(R.id.action_additionalDetailsFragment_to_paymentSubscriptionFragment, Bundle())
    }

    override fun showDependentList(relationshipList: List<CriteriaFilter<DictionaryModel>>) {
        binding.relationshipInput.setItems(relationshipList)
    }

    override fun showBeneficiaries(beneficiaries: List<CriteriaFilter<DictionaryModel>>) {
        binding.occupationInput.setItems(beneficiaries)
    }

    override fun showDetails(model: InsuranceDetailsModel) {
        // The dialog gets the model as a Parcelable and an explicit null payment type. It is shown
        // on the child fragment manager, tagged with this fragment's simple class name.
        val insuranceConfirmationDialog = InsuranceConfirmationDialog()
        val bundle = Bundle()
        bundle.putParcelable("EXTRA_INSURANCE", model)
        bundle.putSerializable("EXTRA_INSURANCE_PAYMENT_TYPE", null)
        insuranceConfirmationDialog.arguments = bundle
        insuranceConfirmationDialog.show(
            childFragmentManager,
            AdditionalDetailsFragment::class.java.simpleName
        )
    }

    override fun onLoginRefreshed() {
        // Disposes the presenter and then fetches dictionaries again, so loading restarts after
        // the login refresh.
        presenter.dispose()
        presenter.fetchDictionaries()
    }

    override fun showProgress() {
        binding.relationshipInput.showRequiredError(requireContext())
    }

    override fun showOtpScreen() {
        getNavController().navigateUp()
    }

    override fun showPaymentResult(model: InsuranceDetailsModel, transactionId: Long) {
        val controller = getNavController()
        val bundle = Bundle()
        // Navigation arguments accept the model either as Parcelable or as Serializable
        if (Parcelable::class.java.isAssignableFrom(InsuranceDetailsModel::class.java)) {
            bundle.putParcelable("insurance", model as Parcelable)
        } else {
            // The check runs against the class, not the instance, so every call takes the same
            // branch; a model class with neither interface fails before any navigation.
            if (!Serializable::class.java.isAssignableFrom(InsuranceDetailsModel::class.java)) {
                throw UnsupportedOperationException(
                    InsuranceDetailsModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            bundle.putSerializable("insurance", model as Serializable)
        }
        // The transaction id travels as a Long next to the model.
        bundle.putLong("transactionId", transactionId)
        controller.navigate(R.id.action_additionalDetailsFragment_to_insuranceSuccessFragment,bundle)
    }

    override fun onDestroyView() {
        // Listeners and text watchers are removed and the presenter disposed before super, while
        // the binding is still usable, so the widgets no longer hold callbacks into the presenter.
        binding.occupationInput.setOnDropdownItemClickedListener(null)
        binding.nameInput.removeTextWatchers()
        binding.relationshipInput.setOnDropdownItemClickedListener(null)
        presenter.dispose()
        super.onDestroyView()
    }
}
