/*
 * Shows a dropdown of items supplied by a presenter and forwards the user's choice and "next" taps
 * back to it, while implementing the ListLoadingView callbacks the presenter uses to show the
 * list, the empty state and the progress view. The presenter and toolbar configurator come from
 * this fragment's Koin scope. The activity-scoped view model is shared through provideViewModel.
 * Loading starts at the end of onViewCreated, and the presenter is disposed in onDestroyView.
 */
package com.jalmevex.mobile.ui.insurance.additionaldetails.occupation

import unnamed.inject
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.jalmevex.mobile.R
import kotlin.LazyThreadSafetyMode
import org.koin.core.parameter.parametersOf
import unnamed.BaseSnackbarFragment
import unnamed.CriteriaFilter
import unnamed.DictionaryModel
import com.jalmevex.mobile.databinding.FragmentInsuranceOccupationBinding
import unnamed.InsuranceDetailsViewModel
import unnamed.ListLoadingView
import unnamed.OccupationPresenterContract
import unnamed.TopBarConfigurator
import unnamed.debounceClick
import unnamed.fragmentLazy
import unnamed.getKoinScope
import unnamed.hide
import unnamed.show
import unnamed.showEmptyState

class OccupationFragment : BaseSnackbarFragment<FragmentInsuranceOccupationBinding>(
    FragmentInsuranceOccupationBinding::inflate
),
    ListLoadingView {

    /**
     * Resolved lazily from the fragment's Koin scope with the host activity as its parameter, so
     * first access must happen once the fragment is attached; mode NONE means the lazy holder uses
     * no locking.
     */
    private val toolbarViewModel: TopBarConfigurator by getKoinScope().inject(mode = LazyThreadSafetyMode.NONE) {
        parametersOf(requireActivity())
    }

    private val navController by fragmentLazy { findNavController() }

    /**
     * Passing the fragment itself gives the presenter its ListLoadingView, so its results come
     * back through the override methods below.
     */
    private val presenter: OccupationPresenterContract by getKoinScope().inject(mode = LazyThreadSafetyMode.NONE) {
        parametersOf(this)
    }

    /**
     * Activity-scoped, so other fragments of the same activity get this same
     * InsuranceDetailsViewModel instance.
     */
    private val sharedViewModel by activityViewModels<InsuranceDetailsViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbarViewModel.activityProvider.getToolbar().setBackButtonAction {
            navController.popBackStack()
        }

        toolbarViewModel.setTitle(getString(R.string.insurance_additional_details))

        // Only the chosen entry's searchCriteria reaches the presenter, not the whole dropdown
        // item.
        binding.occupationInput.setOnDropdownItemClickedListener {
            presenter.onOccupationSelected(it?.searchCriteria!!)
        }

        binding.nextButton.debounceClick {
            presenter.onNextButtonClicked()
        }

        // Runs after both listeners are attached, so items delivered to showItems or showEmptyList
        // land on an input that is already wired.
        presenter.fetchOccupations()
    }

    override fun onDestroyView() {
        // Disposed before the base class tears the view down, while the binding is still in place.
        presenter.dispose()
        super.onDestroyView()
    }

    override fun clearInputError() {
        binding.occupationInput.clearError()
    }

    override fun showEmptyList() {
        binding.occupationInput.showEmptyState(requireContext())
    }

    override fun showItems(items: List<CriteriaFilter<DictionaryModel>>) {
        binding.occupationInput.setItems(items)
    }

    override fun hideLoading() {
        binding.progressView.hide()
    }

    override fun showRetry() {
        binding.progressView.show()
    }

    /**
     * Repeats the same fetch that onViewCreated starts.
     */
    override fun onLoginRefreshed() {
        presenter.fetchOccupations()
    }

    override fun setProgress(progress: Int) {
        binding.fragmentIndicator.setDashes(progress)
        binding.fragmentIndicator.setProgress(3)
    }

    override fun showNoConnection() {
        navController.navigate(
            R.id.action_occupationFragment_to_beneficiaryInfoFragment,
            Bundle(),
            null
        )
    }

    companion object {
        const val initialIndex = 0
    }

    /**
     * Hands the activity-shared view model to the base fragment.
     */
    override fun provideViewModel(): InsuranceDetailsViewModel {
        return sharedViewModel
    }
}
