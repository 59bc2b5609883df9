/*
 * A screen that lets the user pick a civil status from a dropdown and submit it, with a progress
 * view and a dash indicator. The fragment implements CivilStatusView, so the ResultCallbacks
 * object resolved from the Koin scope, which is given this fragment as a parameter, drives it by
 * calling back into the setup, item, selection, progress and navigation methods. User input flows
 * the other way: dropdown picks, throttled submit taps and the top-bar back button are forwarded
 * to that object. It is first used in onViewCreated and disposed in onDestroyView.
 */
package com.jalmevex.mobile.ui.insurance.additionaldetails.life.civilstatus

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.FragmentInsuranceLifeCivilStatusBinding
import kotlin.LazyThreadSafetyMode.NONE
import org.koin.core.parameter.parametersOf
import unnamed.BaseSnackbarFragment
import unnamed.CivilStatusView
import unnamed.CriteriaFilter
import unnamed.DictionaryModel
import unnamed.InsuranceDetailsViewModel
import unnamed.AnalyticsTracker
import unnamed.ResultCallbacks
import unnamed.TopBarConfigurator
import unnamed.fragmentLazy
import unnamed.hideView
import unnamed.koinScope
import unnamed.onThrottledClick
import unnamed.setupDropdown
import unnamed.showView

class InsuranceLifeCivilStatusFragment : BaseSnackbarFragment<FragmentInsuranceLifeCivilStatusBinding>(
    FragmentInsuranceLifeCivilStatusBinding::inflate
), CivilStatusView {

    companion object {
        const val initialIndex = 0
    }

    /**
     * Scoped to the host activity through activityViewModels, so the same instance outlives this
     * fragment's view.
     */
    override val viewModel: InsuranceDetailsViewModel by activityViewModels()

    private val scope = koinScope()

    /**
     * Built on first access with this fragment as its parameter; every later callback then goes to
     * that single instance.
     */
    private val presenter: ResultCallbacks by lazy(NONE) {
        scope.get<ResultCallbacks> { parametersOf(this) }
    }

    private val navController: NavController by fragmentLazy { findNavController() }

    private val toolbarViewModel by lazy(NONE) {
        scope.get<TopBarConfigurator> {
            parametersOf(requireActivity())
        }
    }

    private val screenTracker by lazy(NONE) {
        scope.get<AnalyticsTracker>()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, after the base setup; onLoginRefreshed makes the same call.
        presenter.onCancel()

        screenTracker.launchTarget(requireActivity(), "Life Insurance - Personal Info (Civil Status)")

        binding.apply {
            civilStatusInput.setOnDropdownItemClickedListener {
                // A null item is ignored, so only a real selection reaches the presenter.
                it?.let { presenter.setResultListener(it) }
            }

            submitButton.onThrottledClick {
                presenter.onRetry()
            }
        }
    }

    override fun onDestroyView() {
        // Called before super.onDestroyView(), so it runs while the view still exists.
        presenter.dispose()
        super.onDestroyView()
    }

    override fun setupCivilStatusDropdown() {
        binding.civilStatusInput.setupDropdown(requireContext())
    }

    override fun clearDropdown() {
        binding.civilStatusInput.clearError()
    }

    override fun setSelectedCivilStatus(civilStatus: CriteriaFilter<DictionaryModel>) {
        binding.civilStatusInput.setSelectedItem(civilStatus)
    }

    override fun hideProgress() {
        binding.progressView.hideView()
    }

    override fun showProgress() {
        binding.progressView.showView()
    }

    override fun onLifecycleCreate() {
        toolbarViewModel.apply {
            setTitle(getString(R.string.additional_details))
            // Back presses go to the presenter rather than popping directly; the actual pop
            // happens when it calls navigateBack.
            hostActivity.getTopBar().setBackButtonAction {
                presenter.onClose()
            }
        }
    }

    override fun navigateBack() {
        navController.navigateUp()
    }

    override fun onLoginRefreshed() {
        presenter.onCancel()
    }

    override fun showCivilStatuses(items: List<CriteriaFilter<DictionaryModel>>) {
        binding.civilStatusInput.setItems(items)
    }

    override fun setProgress(progress: Int) {
        // The progress value is passed straight through as the indicator's dash count.
        binding.fragmentIndicator.setDashes(progress)
    }

    override fun navigateToBeneficiaryDetails() {
        // Passes an empty argument bundle and no navigation options.
        navController.navigate(
            R.id.action_insuranceLifeCivilStatusFragment_to_insuranceLifeBeneficiaryDetailsFragment,
            Bundle(),
            null
        )
    }

    override fun navigateToDependents() {
        navController.navigate(R.id.action_insuranceLifeCivilStatusFragment_to_dependentsFragment, Bundle(), null)
    }
}
