/*
 * Debug screen with a backend URL input that forwards text changes, confirm clicks and back
 * presses to DebugPresenter. The presenter answers through the BillingView callbacks: clearing or
 * setting the input error, showing the keyboard, showing a restart snackbar, or dismissing. The
 * top bar and presenter are injected lazily from the fragment's lifecycle Koin scope, with the
 * activity and this fragment as parameters.
 */
package com.jalmevex.mobile.ui.debug

import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.FragmentDebugBinding
import com.jalmevex.mobile.ui.base.bindingfragment.BindingFragment
import com.google.android.material.snackbar.Snackbar
import org.koin.androidx.scope.lifecycleScope
import org.koin.core.parameter.parametersOf
import unnamed.BillingView
import unnamed.DebugPresenter
import unnamed.TopBarConfigurator
import unnamed.fragmentLazy
import unnamed.preventAccidentalHoldClickListener
import unnamed.showSoftKeyboard

class DebugFragment : BindingFragment<FragmentDebugBinding>(FragmentDebugBinding::inflate), BillingView {
    private val topBar: TopBarConfigurator by lifecycleScope.inject { parametersOf(requireActivity()) }
    /**
     * Passes this fragment as the view the presenter calls back into.
     */
    private val presenter: DebugPresenter by lifecycleScope.inject { parametersOf(this) }

    private val navController: NavController by fragmentLazy { findNavController() }

    override fun onActivityReady() {
        topBar.apply {
            // The back arrow goes through the presenter instead of navigating directly, so the
            // presenter decides when to leave.
            activityProvider.topBar.setBackButtonAction { presenter.onDismiss() }
            title = getString(R.string.debug_tools_title)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            nextButton.preventAccidentalHoldClickListener { presenter.onConfirm() }
            // Every text change is forwarded to the presenter.
            backendUrlInput.addAfterChangeListener {
                presenter.showMessage(it)
            }
        }
    }

    override fun showEmpty() {
        Snackbar.make(binding.root, getString(R.string.debug_tools_android_restart_message), Snackbar.LENGTH_LONG).run {
            // Anchored so the snackbar appears above the bottom layout instead of covering the
            // next button.
            setAnchorView(binding.bottomLayout)
            show()
        }
    }

    override fun onNext() {
        binding.backendUrlInput.clearError()
    }

    override fun onRefresh() {
        binding.backendUrlInput.setError(getString(R.string.debug_tools_start_with_http))
    }

    override fun onDismiss() {
        // Resets the top bar set up in onActivityReady, then pops this screen.
        topBar.reset()
        navController.navigateUp()
    }

    override fun showInfo() {
        binding.backendUrlInput.showSoftKeyboard(requireContext())
    }
}
