/*
 * Runs a personal-details step that offers a civil-status dropdown and a next button, and passes
 * each user action to an injected presenter. The presenter gets this fragment as its view through
 * parametersOf(this) and calls back through the TelemedicineSummaryView overrides: showLoading and
 * hideLoading swap the dropdown's adapter, showFamilyMembers fills it, and onPlanSelected moves on
 * to the payment subscription screen. The view model is scoped to the activity, so fragments in
 * the same activity share one instance.
 */
package com.jalmevex.mobile.ui.telemedicine.personaldetails

import unnamed.inject
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.FragmentTelemedicinePersonalDetailsBinding
import unnamed.BaseViewContract
import unnamed.TopBarConfigurator
import unnamed.BaseSnackbarFragment
import unnamed.CriteriaFilter
import unnamed.TelemedicineContentView
import unnamed.TelemedicineSummaryView
import unnamed.TelemedicineSummaryViewModel
import unnamed.DictionaryModel
import unnamed.fragmentLazy
import unnamed.setDebouncedClickListener
import unnamed.showLoadingAdapter
import unnamed.hideLoadingAdapter
import unnamed.inject
import unnamed.hide
import unnamed.show
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.scope.lifecycleScope
import org.koin.core.parameter.parametersOf

class TelemedicinePersonalDetailsFragment : BaseSnackbarFragment<FragmentTelemedicinePersonalDetailsBinding>(
    FragmentTelemedicinePersonalDetailsBinding::inflate), TelemedicineSummaryView {

    private val service by lifecycleScope.inject<BaseViewContract>(mode = LazyThreadSafetyMode.NONE)
    /**
     * The configurator takes the host activity as a parameter. LazyThreadSafetyMode.NONE means
     * every access must happen on one thread.
     */
    private val toolbarHolder: TopBarConfigurator by lifecycleScope.inject(mode = LazyThreadSafetyMode.NONE) {
        parametersOf(requireActivity())
    }

    private val navController by fragmentLazy {
        findNavController()
    }

    /**
     * The JvmName gives this getter its own JVM name, so it does not clash with the getViewModel()
     * override below.
     */
    @get:JvmName("viewModelValue") private val viewModel: TelemedicineSummaryViewModel by activityViewModels()
    /**
     * Created on first access, which is the showEmpty call in onViewCreated, with this fragment
     * passed in as the presenter's view.
     */
    private val presenter by lifecycleScope.inject<TelemedicineContentView>(mode = LazyThreadSafetyMode.NONE) {
        parametersOf(
            this
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        presenter.showEmpty()

        // The clicked dropdown item goes straight to the presenter. The listener is cleared again
        // in onDestroyView.
        binding.civilStatusInput.setOnDropdownItemClickedListener {
            presenter.showPlans(it)
        }

        binding.nextButton.setDebouncedClickListener {
            presenter.showContent()
        }
    }

    override fun showLoading() {
        binding.civilStatusInput.showLoadingAdapter(requireContext())
    }

    override fun hideLoading() {
        binding.civilStatusInput.hideLoadingAdapter()
    }

    override fun onBackPressed() {
        binding.progressView.hide()
    }

    override fun onPlanSelected() {
        navController.navigate(
            R.id.action_telemedicinePersonalDetailsFragment_to_telemedicinePaymentSubscriptionFragment,
            null,
            null
        )
    }

    override fun showError() {
        binding.progressView.show()
    }

    override fun getViewModel(): TelemedicineSummaryViewModel = viewModel

    override fun showFamilyMembers(civilStatus: List<CriteriaFilter<DictionaryModel>>) {
        binding.civilStatusInput.setItems(civilStatus)
    }

    override fun onLifecycleCreate() {
        toolbarHolder.apply {
            // The toolbar back action pops this fragment off the navigation back stack.
            hostActivity.topBar.setBackButtonAction { navController.popBackStack() }
            setTitle(getString(R.string.telemedicine_additional_header_title))
        }
    }

    override fun onLoginRefreshed() {
        presenter.showEmpty()
    }

    override fun onDestroyView() {
        // Clearing the listener before super.onDestroyView stops the destroyed view from keeping
        // the lambda, which captures this fragment.
        binding.civilStatusInput.setOnDropdownItemClickedListener(null)
        presenter.showError()
        super.onDestroyView()
    }
}
