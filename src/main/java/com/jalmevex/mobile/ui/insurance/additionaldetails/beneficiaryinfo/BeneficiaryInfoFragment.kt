/*
 * Hosts a beneficiary form made of a name text input and a relationship dropdown, sending every
 * edit and the submit click to a presenter that receives this fragment as its view. The presenter
 * calls back into the view methods to show or hide a progress view, fill the dropdown, act on
 * either input, open a confirmation dialog, or navigate to later screens. When the dialog is
 * confirmed, the presenter is asked to make the payment. Listeners are attached in onViewCreated
 * and removed before the presenter is disposed in onDestroyView.
 */
package com.jalmevex.mobile.ui.insurance.additionaldetails.beneficiaryinfo

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.FragmentBeneficiaryInfoBinding
import com.jalmevex.mobile.domain.insurance.InsuranceDetailsModel
import com.jalmevex.mobile.ui.insurance.confirmation.InsuranceConfirmationDialog
import java.io.Serializable
import org.koin.androidx.scope.lifecycleScope
import org.koin.core.parameter.parametersOf
import unnamed.ListItemContract
import unnamed.BaseConfirmationFragment
import unnamed.BaseListener
import unnamed.BeneficiaryInfoContract
import unnamed.CriteriaFilter
import unnamed.DictionaryModel
import unnamed.BeneficiaryInfoView
import unnamed.InsuranceDetailsViewModel
import unnamed.TopBarConfigurator
import unnamed.clicks
import unnamed.fragmentLazy
import unnamed.hide
import unnamed.show
import unnamed.showIt

class BeneficiaryInfoFragment :
    BaseConfirmationFragment<FragmentBeneficiaryInfoBinding>(
        FragmentBeneficiaryInfoBinding::inflate
    ), BeneficiaryInfoView, InsuranceConfirmationDialog.Listener {

    /**
     * Scoped to the host activity, so fragments in the same activity share one instance and its
     * state survives navigation between them.
     */
    override val applicationData: InsuranceDetailsViewModel by activityViewModels()

    /**
     * Resolved lazily from the fragment's lifecycle scope with this fragment passed as a
     * parameter, so first use in onViewCreated creates it.
     */
    private val presenter: BeneficiaryInfoContract by lifecycleScope.inject { parametersOf(this@BeneficiaryInfoFragment) }

    /**
     * Results delivered through the base class go to the presenter.
     */
    override fun getResultHandler(): BaseListener = presenter

    private val navController: NavController by fragmentLazy { findNavController() }

    private val topBarConfigurator: TopBarConfigurator by lifecycleScope.inject { parametersOf(requireActivity()) }

    private val analyticsTracker: ListItemContract by lifecycleScope.inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The fetch is started before any input listener is attached.
        presenter.fetchBeneficiaries()
        analyticsTracker.launchTarget(requireActivity(), "Insurance - Additional Beneficiary Info")

        with(binding) {
            beneficiaryNameInput.addAfterChangeListener { input ->
                presenter.onBeneficiaryChanged(input)
            }

            relationshipInput.setOnDropdownItemClickedListener {
                // A click with no item or no value is ignored; only the inner value of the code
                // reaches the presenter.
                it?.value?.let { code -> presenter.onRelationChanged(code.value) }
            }

            submitButton.clicks { presenter.onNextClicked() }
        }

        topBarConfigurator.run {
            setTitle(getString(R.string.additional_details))
            host.topBar.setBackButtonAction {
                navController.navigateUp()
            }
        }
    }

    override fun showInsuranceDetails(model: InsuranceDetailsModel, transactionId: Long) {
        val bundle = Bundle()
        // The insurance argument has to be stored as Parcelable or Serializable
        if (Parcelable::class.java.isAssignableFrom(InsuranceDetailsModel::class.java)) {
            bundle.putParcelable("insurance", model)
        } else {
            if (!Serializable::class.java.isAssignableFrom(InsuranceDetailsModel::class.java)) {
                throw UnsupportedOperationException(
                    InsuranceDetailsModel::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            bundle.putSerializable("insurance", model as Serializable)
        }
        bundle.putLong("transactionId", transactionId)
        // The destination receives the model under "insurance" and the id under "transactionId".
        navController.navigate(R.id.action_beneficiaryInfoFragment_to_insuranceSuccessFragment, bundle, null)
    }

    override fun showInsuranceSummary(model: InsuranceDetailsModel) {
        // The dialog is shown through childFragmentManager, making this fragment its parent;
        // onConfirm below is the Listener callback.
        InsuranceConfirmationDialog().apply {
            arguments = Bundle().apply {
                putParcelable("EXTRA_INSURANCE", model)
                // The payment type entry is stored explicitly as null.
                putSerializable("EXTRA_INSURANCE_PAYMENT_TYPE", null)
            }
        }.show(childFragmentManager, BeneficiaryInfoFragment::class.java.simpleName)
    }

    override fun showContent() {
        binding.progressView.hide()
    }

    override fun hideProgress() {
        // Navigates straight to the payment subscription screen without arguments.
        navController.navigate(R.id.action_beneficiaryInfoFragment_to_paymentSubscriptionFragment, null, null)
    }

    override fun showPlans(beneficiaries: List<CriteriaFilter<DictionaryModel>>) {
        binding.relationshipInput.setItems(beneficiaries)
    }

    override fun showEmptyState() {
        binding.progressView.show()
    }

    override fun showConfirmation() {
        binding.relationshipInput.showIt(requireContext())
    }

    override fun showError() {
        binding.relationshipInput.clearError()
    }

    override fun showDismissDialog() {
        binding.beneficiaryNameInput.clearError()
    }

    override fun showRetry() {
        binding.beneficiaryNameInput.showIt(requireContext())
    }

    override fun onConfirm() {
        presenter.makePayment()
    }

    override fun setProgress(index: Int) {
        with(binding) {
            fragmentIndicator.setDashes(index)
            // Only the dash count follows the index; the progress is fixed. For example, index 2
            // sets 2 dashes and progress 4.
            fragmentIndicator.setProgress(4)
        }
    }

    override fun onLoginRefreshed() {
        // After a login refresh, the beneficiaries are fetched again, the same call made in
        // onViewCreated.
        presenter.fetchBeneficiaries()
    }

    override fun onDestroyView() {
        with(binding) {
            // Listeners are detached first so no edit can reach the presenter after dispose, and
            // super runs last because binding is still read here.
            beneficiaryNameInput.removeTextWatchers()
            relationshipInput.setOnDropdownItemClickedListener(null)
        }
        presenter.dispose()
        super.onDestroyView()
    }

    companion object {
        const val defaultPosition = 0
    }
}
