/*
 * Hosts a username-change screen whose view methods only render what a Koin-scoped presenter
 * decides, with the presenter receiving this fragment as its parameter. Text edits, the next and
 * back buttons and the toolbar back arrow are all forwarded to the presenter. The presenter,
 * top-bar configurator and analytics object come from the same Koin scope and are created lazily
 * on first use. The presenter is disposed when the view is destroyed.
 */
package com.jalmevex.mobile.ui.dashboard.account.settings.passwordchange.usernamechange

import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.jalmevex.mobile.R
import com.jalmevex.mobile.ui.dashboard.account.settings.passwordchange.usernamechange.success.ChangeUsernameSuccessDialog
import com.jalmevex.mobile.ui.login.LoginActivity
import com.jalmevex.mobile.ui.login.LoginMode
import org.koin.core.parameter.parametersOf
import unnamed.BaseConfirmationFragment
import unnamed.FragmentEnterNewUsernameBinding
import unnamed.ModelMarker
import unnamed.UsernameChangePresenterContract
import unnamed.TopBarConfigurator
import unnamed.UsernameChangeView
import unnamed.fragmentLazy
import unnamed.getKoinScope
import unnamed.hide
import unnamed.setThrottledClickListener
import unnamed.show

class EnterNewUsernameFragment : BaseConfirmationFragment<FragmentEnterNewUsernameBinding>(FragmentEnterNewUsernameBinding::inflate), UsernameChangeView {

    /**
     * Unsynchronized lazy, so first access must happen on one thread; this fragment is passed as
     * the presenter's view.
     */
    private val presenter: UsernameChangePresenterContract by getKoinScope().let { scope ->
        lazy(LazyThreadSafetyMode.NONE) { scope.get<UsernameChangePresenterContract> { parametersOf(this) } }
    }

    /**
     * Needs an attached activity when first read; the first read is in onViewCreated.
     */
    private val topBarConfigurator by getKoinScope().let { scope ->
        lazy(LazyThreadSafetyMode.NONE) { scope.get<TopBarConfigurator> { parametersOf(requireActivity()) } }
    }

    /**
     * Only an alias for the presenter; every UI callback below goes through it.
     */
    val errorHandler: UsernameChangePresenterContract
        get() = presenter

    override fun getResultHandler() = presenter

    private val navController: NavController by fragmentLazy {
        findNavController()
    }

    private val analytics: ModelMarker by getKoinScope().let { scope ->
        lazy(LazyThreadSafetyMode.NONE) { scope.get<ModelMarker>() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        topBarConfigurator.apply {
            // The toolbar arrow and the on-screen back button both end in onFailure, so they
            // behave the same.
            host.toolbar.setBackButtonAction {
                errorHandler.onFailure()
            }
        }
            .setup()

        binding.usernameInput.addAfterChangeListener { username ->
            errorHandler.onUsernameChanged(username)
        }

        binding.nextButton.setThrottledClickListener {
            errorHandler.submitButtonClicked()
        }

        binding.backButton.setThrottledClickListener {
            errorHandler.onFailure()
        }

        // Called after all listeners are wired, on every view creation.
        errorHandler.onCloseClicked()
    }

    override fun onDestroyView() {
        // The lazy keeps the same presenter instance for the fragment's life, so a recreated view
        // reuses the one disposed here.
        presenter.dispose()
        super.onDestroyView()
    }

    override fun showLoading() {
        binding.progressView.show()
    }

    override fun hideLoading() {
        binding.progressView.hide()
    }

    override fun showValidation() {
        binding.usernameInput.setError(getString(R.string.username_setup_error))
    }

    override fun showError() {
        // Passing false keeps the settings screen and removes only the destinations above it.
        navController.popBackStack(R.id.settingsFragment, false)
    }

    override fun showFailure() {
        binding.usernameInput.clearError()
    }

    override fun showSuccess() {
        ChangeUsernameSuccessDialog().show(childFragmentManager, ChangeUsernameSuccessDialog::class.java.name)
    }

    override fun showUsername(username: String?) {
        // A null username falls back to the not-available message, shown as an input error.
        binding.usernameInput.setError(username ?: getString(R.string.enter_new_username_alias_not_available))
    }

    override fun dismiss() {
        // Nothing is dismissed here; it only passes the activity and a fixed screen label to
        // analytics.
        analytics.launchTarget(
            requireActivity(),
            "Settings - Change Username - Enter new username"
        )
    }

    override fun onLoginRefreshed() {
    }

    override fun onLoginButtonClicked() {
        // Popping before starting the login activity means returning from login lands on settings.
        navController.popBackStack(R.id.settingsFragment, false)
        startActivity(LoginActivity.createIntent(requireContext(), LoginMode.REFRESH_LOGIN))
    }
}
