/*
 * Runs one screen of the on-behalf-of telemedicine flow, forwarding occupation text changes and
 * next-button taps to a presenter and setting up the top bar and progress indicator. The presenter
 * and top bar configurator come from the fragment's Koin lifecycle scope. The fragment passes
 * itself in as the presenter's TelemedicineAdditionalDetailsView, and its overrides of that view
 * navigate onward, reset the input listener and show the keyboard.
 */
package com.jalmevex.mobile.ui.telemedicine.onbehalfof.additionaldetails

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.FragmentTelemedicineAdditionalDetailsBinding
import com.jalmevex.mobile.ui.base.bindingfragment.BindingFragment
import org.koin.androidx.scope.lifecycleScope
import org.koin.core.parameter.parametersOf
import unnamed.ErrorView
import unnamed.TelemedicineAdditionalDetailsView
import unnamed.TelemedicinePersonalInfoViewModel
import unnamed.TopBarConfigurator
import unnamed.fragmentLazy
import unnamed.setDebouncedClickListener
import unnamed.showKeyboard

class TelemedicineAdditionalDetailsFragment :
    BindingFragment<FragmentTelemedicineAdditionalDetailsBinding>(FragmentTelemedicineAdditionalDetailsBinding::inflate),
    TelemedicineAdditionalDetailsView {

    /**
     * Koin passes the activity in as the ActivityProvider parameter of the scoped definition, so the
     * hosting activity must be an ActivityProvider.
     */
    private val topBarConfigurator: TopBarConfigurator by lifecycleScope.inject {
        parametersOf(requireActivity())
    }

    private val navController by fragmentLazy { findNavController() }
    private val activityViewModel: TelemedicinePersonalInfoViewModel by activityViewModels()
    /**
     * Passing this makes the fragment the view that the module's presenter definition
     * destructures. The presenter is resolved lazily, so it is built on the first text change or
     * tap.
     */
    private val presenter: ErrorView by lifecycleScope.inject {
        parametersOf(this)
    }

    /**
     * Backed by the activity-scoped ViewModel, so other fragments of the same activity that use
     * activityViewModels share this instance.
     */
    override val navigator: TelemedicinePersonalInfoViewModel
        get() = activityViewModel

    override fun showDialog() {
        navController.navigate(R.id.action_telemedicineAdditionalDetailsFragment_to_familyMembersFragment, null, null)
    }

    /**
     * Removing the existing watchers first leaves a single listener; re-adding without it would
     * call showError once per attached listener on each edit.
     */
    override fun clearInputWatchers() {
        binding.occupationInput.removeTextWatchers()
        binding.occupationInput.addAfterChangeListener { text ->
            presenter.showError(text)
        }
    }

    override fun onBackPressed() {
        binding.occupationInput.showKeyboard(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {

            occupationInput.addAfterChangeListener { text ->
                presenter.showError(text)
            }

            // Debounced so rapid taps do not run the check repeatedly.
            nextButton.setDebouncedClickListener {
                presenter.hideLoading()
            }

            fragmentIndicator.setProgress(4)
            with(topBarConfigurator) {
                host.getTopBar().setBackButtonAction {
                    navController.navigateUp()
                }

                setTitle(getString(R.string.telemedicine_information_of_buyer))
            }
        }
    }
}
