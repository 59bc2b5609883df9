/*
 * Shows a selfie loaded from a local file path and passes the back, next and retake buttons to a
 * presenter injected from Koin with this fragment as its parameter. The presenter is started once
 * the view exists, started again from onLoginRefreshed, and stopped in onDestroyView. It drives
 * the screen through the BillPaymentView overrides: the progress bar, the loading overlay, the
 * image, going back, or opening OngoingVerificationActivity.
 */
package com.jalmevex.mobile.ui.upgradeaccount.evnefen.selfieupload

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.jalmevex.mobile.databinding.FragmentSelfieUploadBinding
import com.jalmevex.mobile.ui.ongoingverification.OngoingVerificationActivity
import com.squareup.picasso.Picasso
import java.io.File
import org.koin.android.ext.android.inject
import org.koin.androidx.scope.lifecycleScope
import org.koin.core.parameter.parametersOf
import unnamed.ApplicationStore
import unnamed.BaseSnackbarFragment
import unnamed.BillPaymentView
import unnamed.IndicatorPresenter
import unnamed.TopBarConfigurator
import unnamed.ViewLifecycleCallbacks
import unnamed.hideView
import unnamed.onThrottledClick
import unnamed.showView

class SelfieUploadFragment :
    BaseSnackbarFragment<FragmentSelfieUploadBinding>(FragmentSelfieUploadBinding::inflate),
    BillPaymentView {

    /**
     * Shared with the host activity, so other fragments of that activity see the same instance.
     */
    override val viewModel: ApplicationStore by activityViewModels()
    val presenter: ViewLifecycleCallbacks by lifecycleScope.inject { parametersOf(this) }

    private val picasso: Picasso by inject()

    /**
     * requireActivity runs only when this property is first read, so it must not be read before
     * the fragment is attached.
     */
    private val indicatorConfigurator: IndicatorPresenter by lifecycleScope.inject {
        parametersOf(
            requireActivity()
        )
    }
    private val topBarConfigurator: TopBarConfigurator by lifecycleScope.inject { parametersOf(requireActivity()) }
    /**
     * Lazy, so findNavController is only looked up on first use in onRetry, after the fragment is
     * in its navigation host.
     */
    private val navController by lazy { findNavController() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backButton.onThrottledClick { presenter.onPause() }
        binding.nextButton.onThrottledClick { presenter.onDestroy() }
        binding.retakeButton.onThrottledClick { presenter.onResume() }

        // Runs after the click listeners are set, so results the presenter sends back reach a
        // fully wired view.
        presenter.onStart()
    }

    override fun setTab(it: Int) {
        binding.progressBar.setProgress(it)
    }

    override fun showLoading() {
        binding.progressLayout.showView()
    }

    override fun hideLoading() {
        binding.progressLayout.hideView()
    }

    override fun onRetry() {
        navController.navigateUp()
    }

    override fun onLifecycleCreate() {

        topBarConfigurator.configure()
        indicatorConfigurator.apply {
            indicatorContainer.reset()
            indicatorContainer.refresh()
        }
    }

    override fun onLoginRefreshed() {
        presenter.onStart()
    }

    override fun showEmptyState() {
        startActivity(OngoingVerificationActivity.createIntent(requireContext(), false, true, false, true))
        // Finishing the host activity means pressing back from the new screen does not return
        // here.
        requireActivity().finish()
    }

    override fun openOngoingVerification() {
        startActivity(OngoingVerificationActivity.createIntent(requireContext()))
    }

    override fun showSelfieImage(path: String) {
        picasso.load(File(path))
            .into(binding.frontImage)
    }

    override fun onDestroyView() {
        // Runs before super so the presenter stops while the binding is still valid.
        presenter.onStop()
        super.onDestroyView()
    }

    companion object {
        const val ZERO_INDEX = 0
    }
}
