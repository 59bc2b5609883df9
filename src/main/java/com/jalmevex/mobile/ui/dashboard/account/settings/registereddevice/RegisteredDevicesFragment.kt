/*
 * Lists registered devices and handles removing them. All decisions go to an injected presenter,
 * and this fragment carries out the view calls it receives: refreshing the list, toggling the
 * progress bar and snackbar, showing dialogs and finishing the activity. The remove-single and
 * remove-all dialogs are shown on childFragmentManager and report back through listener interfaces
 * that this fragment implements. Each confirmation is forwarded to the presenter, which decides
 * what happens next.
 */
package com.jalmevex.mobile.ui.dashboard.account.settings.registereddevice

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.jalmevex.mobile.R
import com.jalmevex.mobile.ui.createaccount.CreateAccountActivity
import com.jalmevex.mobile.ui.dashboard.account.settings.registereddevice.adapter.RegisteredDevicesAdapter
import com.jalmevex.mobile.ui.dashboard.account.settings.registereddevice.dialog.RemoveAllDeviceDialog
import com.jalmevex.mobile.ui.dashboard.account.settings.registereddevice.dialog.RemoveSingleDeviceDialog
import org.koin.core.parameter.parametersOf
import unnamed.BaseConfirmationFragment
import unnamed.FragmentRegisteredDevicesBinding
import unnamed.HomeContentView
import unnamed.ItemListView
import unnamed.RegisteredDeviceModel
import unnamed.ModelMarker
import unnamed.RegisteredDevicesFragmentArgs
import unnamed.TopBarConfigurator
import unnamed.hide
import unnamed.koinScope
import unnamed.setDebouncedClickListener
import unnamed.setVisible
import unnamed.show

class RegisteredDevicesFragment :
    BaseConfirmationFragment<FragmentRegisteredDevicesBinding>(FragmentRegisteredDevicesBinding::inflate),
    ItemListView,
    RemoveSingleDeviceDialog.RemoveSingleDeviceListener,
    RemoveAllDeviceDialog.RemoveAllDevicesListener {

    /**
     * Resolved lazily; these are only touched from main-thread lifecycle callbacks.
     */
    private val registeredDevicesComponent by koinScope.inject<ModelMarker>()
    private val adapter by koinScope.inject<RegisteredDevicesAdapter>()
    /**
     * lazy(this) synchronizes on the fragment instance, and findNavController() is only called on
     * first use, after the view exists.
     */
    private val navController by lazy(this) { findNavController() }

    /**
     * parametersOf(this) passes this fragment to the presenter as its view.
     */
    private val presenter by koinScope.inject<HomeContentView>() { parametersOf(this) }

    override fun getResultHandler() = presenter

    /**
     * requireActivity() runs only on first access, so topBarConfigurator must not be touched
     * before the fragment is attached.
     */
    private val topBarConfigurator by koinScope.inject<TopBarConfigurator>() {
        parametersOf(requireActivity())
    }
    private val navArgs by navArgs<RegisteredDevicesFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The isReplaceDevice navigation argument decides how the presenter loads.
        // onLoginRefreshed repeats this call with the same flag.
        presenter.setRefreshing(navArgs.isReplaceDevice)

        binding.registeredDeviceRecycler.adapter = adapter

        binding.removeAllDeviceButton.setDebouncedClickListener { presenter.showLoadingIndicator() }

        // The method reference is re-bound each time the view is created, so row removals always
        // reach the current presenter.
        adapter.onRegisteredDeviceRemoved = presenter::showItemAdded
    }

    override fun onDestroyView() {
        // The adapter is injected from the scope and can outlive the view. It is detached here so
        // the RecyclerView does not keep it after the view is gone.
        binding.registeredDeviceRecycler.adapter = null
        presenter.onRefresh()
        super.onDestroyView()
    }

    override fun showList(registeredDevices: List<RegisteredDeviceModel>) {
        adapter.devices = registeredDevices
        // The whole list is replaced, so every row is redrawn rather than diffed.
        adapter.notifyDataSetChanged()
    }

    override fun showSuccess() {
        startActivity(CreateAccountActivity.createIntent(requireContext(), secret = null))
        // Finishing the host activity stops the back button from returning to this screen after
        // CreateAccountActivity starts.
        requireActivity().finish()
    }

    override fun onRemoveSingleConfirmed(registeredDeviceModel: RegisteredDeviceModel) {
        presenter.showItemDetails(registeredDeviceModel)
    }

    override fun onRemoveAllConfirmed() {
        presenter.showErrorState()
    }

    override fun setBiometricEnabled(isEnabled: Boolean) {
        binding.removeAllDeviceButton.setVisible(isEnabled)
    }

    override fun navigateBack() {
        navController.navigateUp()
    }

    override fun showItem(registeredDevice: RegisteredDeviceModel) {
        RemoveSingleDeviceDialog().apply {
            // Arguments are restored with the fragment, so the device survives recreation of the
            // dialog.
            arguments = Bundle().apply { putParcelable(DEVICE_MODEL_KEY, registeredDevice) }
        }.show(childFragmentManager, RemoveSingleDeviceDialog::class.java.name)
    }

    override fun showRetry() {
        RemoveAllDeviceDialog().show(childFragmentManager, RemoveAllDeviceDialog::class.java.name)
    }

    override fun showLoading() {
        binding.progressBar.show()
    }

    override fun hideLoading() {
        binding.progressBar.hide()
    }

    override fun clearItems() {
        binding.snackbar.hide()
    }

    override fun showNoResults() {
        binding.snackbar.show()
    }

    override fun hideEmptyState() {
        // The SECRET_KEY extra is copied from the intent that launched the activity. If that
        // intent has no such extra, the result carries null.
        requireActivity().setResult(
            Activity.RESULT_OK,
            Intent().apply { putExtra(SECRET_KEY, requireActivity().intent?.extras?.getString(SECRET_KEY)) },
        )
        requireActivity().finish()
    }

    override fun onLifecycleCreate() {
        topBarConfigurator.setTitle(getString(R.string.registered_devices_title))
        // The toolbar back button goes through the presenter instead of calling navigateBack
        // directly.
        topBarConfigurator.topBar.toolbar.setBackButtonAction { presenter.hideLoadingIndicator() }
    }

    override fun onLoginRefreshed() {
        presenter.setRefreshing(navArgs.isReplaceDevice)
    }

    private companion object {

        /**
         * The same key is used to read the launching intent and to write the result intent.
         */
        private const val SECRET_KEY = "EXTRA_SECRET"
        private const val DEVICE_MODEL_KEY = "DEVICE_MODEL"
    }
}
