/*
 * Shows the max-device-reached screen and forwards its two button taps to a presenter resolved
 * from the fragment's Koin scope, with this fragment as its view. The presenter calls back through
 * the view methods: showMessage fills the description with a name, showDialog launches a target
 * through the injected LoanContract, dismissDialog finishes the activity, and showRetry navigates
 * to the registered devices screen.
 */
package com.jalmevex.mobile.ui.login.maxdevicereached

import android.os.Bundle
import android.view.View
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.FragmentMaxDeviceReachedBinding
import com.jalmevex.mobile.ui.base.bindingfragment.BindingFragment
import org.koin.androidx.scope.lifecycleScope
import org.koin.core.parameter.parametersOf
import unnamed.MaxDeviceReachedView
import unnamed.LoanContract
import unnamed.MaxDeviceReachedPresenter
import unnamed.TopBarConfigurator
import unnamed.findNavController
import unnamed.lifecycleAwareLazy
import unnamed.setOnThrottledClickListener

class MaxDeviceReachedFragment :
    BindingFragment<FragmentMaxDeviceReachedBinding>(FragmentMaxDeviceReachedBinding::inflate),
    MaxDeviceReachedView {

    /**
     * Passing this as a parameter lets the scoped definition build the presenter with the fragment
     * as its view.
     */
    private val presenter: MaxDeviceReachedPresenter by lifecycleScope.inject { parametersOf(this) }
    private val shareHelper: LoanContract by lifecycleScope.inject()
    private val topBarConfigurator: TopBarConfigurator by lifecycleScope.inject { parametersOf(requireActivity()) }
    private val navController by lifecycleAwareLazy { findNavController() }

    override fun showMessage(name: String) {
        binding.descriptionLabel.text = getString(R.string.registered_device_max_body, name)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.homeButton.setOnThrottledClickListener {
            presenter.onHomeClick()
        }
        binding.removeDeviceButton.setOnThrottledClickListener {
            presenter.onRemoveDeviceClick()
        }
        // Runs after both listeners are set, so any callback made from onStart finds the views
        // already bound.
        presenter.onStart()
    }

    override fun showDialog() {
        shareHelper.launchTarget(requireActivity(),"Max Device Reached")
    }

    override fun dismissDialog() {
        requireActivity().finish()
    }

    override fun onLifecycleCreate() {
        topBarConfigurator.configure()
    }

    override fun showRetry() {
        // The destination receives isReplaceDevice set to true as its argument.
        val bundle = Bundle().apply { putBoolean("isReplaceDevice", true) }
        navController.navigate(R.id.action_maxDeviceReachedFragment_to_registeredDevicesFragment, bundle)
    }
}
