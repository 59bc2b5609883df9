/*
 * Shows the insurance category chooser screen, where each of two buttons navigates to the same
 * insurance destination, passing InsuranceCategory NON_LIFE or LIFE under the "insuranceCategory"
 * bundle key. The top bar configurator and screen tracker are injected from the Koin scope tied to
 * this fragment's lifecycle. onViewCreated logs the screen and wires the clicks, and
 * onActivityReady sets the title and back action.
 */
package com.jalmevex.mobile.ui.insurance.insurancecategory

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.FragmentInsuranceCategoryBinding
import com.jalmevex.mobile.domain.insurance.InsuranceCategory
import com.jalmevex.mobile.ui.base.bindingfragment.BindingFragment
import org.koin.androidx.scope.lifecycleScope
import org.koin.core.parameter.parametersOf
import unnamed.ListItemContract
import unnamed.TopBarConfigurator
import unnamed.fragmentLazy
import unnamed.setDebouncedClickListener

class InsuranceCategoryFragment :
    BindingFragment<FragmentInsuranceCategoryBinding>(FragmentInsuranceCategoryBinding::inflate) {

    private val navController: NavController by fragmentLazy { findNavController() }

    // App bar setup is scoped to this fragment ----------------------------------------------------
    private val topBarConfigurator: TopBarConfigurator by lifecycleScope.inject {
        // The current activity is handed in as the TopBarHost parameter and is read when the
        // property is first used, so it must not be touched before the fragment is attached.
        parametersOf(requireActivity())
    }

    // Analytics setup is scoped to this fragment --------------------------------------------------
    private val screenTracker: ListItemContract by lifecycleScope.inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        screenTracker.launchTarget(requireActivity(), "Insurance - categories")

        binding.nonLifeInsuranceButton.setDebouncedClickListener {
            navController.navigate(
                R.id.action_insuranceCategoryFragment_to_insuranceFragment,
                bundleOf("insuranceCategory" to InsuranceCategory.NON_LIFE)
            )
        }

        // This uses the same action as the non-life button, and only the category argument
        // differs, so the destination tells the two apart by the "insuranceCategory" key.
        binding.lifeInsuranceButton.setDebouncedClickListener {
            navController.navigate(
                R.id.action_insuranceCategoryFragment_to_insuranceFragment,
                bundleOf("insuranceCategory" to InsuranceCategory.LIFE)
            )
        }
    }

    override fun onActivityReady() {
        topBarConfigurator.setTitle(getString(R.string.insurance))

        // Back finishes the whole host activity rather than popping the navigation back stack.
        topBarConfigurator.activityProvider.getToolbar().setBackButtonAction {
            requireActivity().finish()
        }
    }
}
