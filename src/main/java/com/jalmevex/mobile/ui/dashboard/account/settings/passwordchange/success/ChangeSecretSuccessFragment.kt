/*
 * Shows the password-change success screen and reports it once through the injected ModelMarker
 * when the view is created. The top bar back button and the close button both lead to the same
 * exit. Both dependencies are injected lazily from the fragment's Koin lifecycle scope.
 */
package com.jalmevex.mobile.ui.dashboard.account.settings.passwordchange.success

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.jalmevex.mobile.databinding.FragmentPasswordChangeSuccessBinding
import org.koin.androidx.scope.lifecycleScope
import org.koin.core.parameter.parametersOf
import unnamed.BaseSnackbarFragment
import unnamed.ModelMarker
import unnamed.TopBarConfigurator
import unnamed.navigateBack
import unnamed.setSafeOnClickListener

internal class ChangeSecretSuccessFragment :
    BaseSnackbarFragment<FragmentPasswordChangeSuccessBinding>(
        FragmentPasswordChangeSuccessBinding::inflate
    ) {

    companion object {
        private const val defaultResult = Activity.RESULT_OK

        /**
         * This is an extension in the companion so both click handlers share it. The result is set
         * before finish() so the caller receives RESULT_OK.
         */
        fun ChangeSecretSuccessFragment.finishWithResult() {
            activity?.setResult(defaultResult)
            activity?.finish()

            navigateBack()
        }
    }

    override fun onLoginRefreshed() {}

    private val analyticsTracker: ModelMarker by lifecycleScope.inject()
    /**
     * The host activity is passed as the ActivityProvider parameter, so it must implement that
     * type.
     */
    private val topBarConfigurator: TopBarConfigurator by lifecycleScope.inject { parametersOf(requireActivity()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analyticsTracker.launchTarget(requireActivity(), "Change password - success")

        topBarConfigurator.activityProvider.topBar.setBackButtonAction {
            finishWithResult()
        }

        binding.closeButton.setSafeOnClickListener {
            finishWithResult()
        }
    }
}
