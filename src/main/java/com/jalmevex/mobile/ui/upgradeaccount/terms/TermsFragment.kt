/*
 * Shows a terms screen whose buttons, links and web view are driven by a presenter that receives
 * this fragment as its ProgressView. onViewCreated sets up the web view and the linked agreement
 * text, wires the back and next buttons to the presenter, and only then calls onViewReady. The
 * ProgressView callbacks navigate up, load a terms page into the web view, launch a target through
 * the tracker, or move on to personal details.
 */
package com.jalmevex.mobile.ui.upgradeaccount.terms

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.navigation.NavController
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.FragmentTermsBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.scope.lifecycleScope
import org.koin.core.parameter.parametersOf
import unnamed.AnalyticsTracker
import unnamed.BaseSnackbarFragment
import unnamed.ConfirmationPresenterContract
import unnamed.IndicatorPresenter
import unnamed.ProgressView
import unnamed.TermsWebViewClient
import unnamed.TopBarConfigurator
import unnamed.WebViewHardener
import unnamed.findNavController
import unnamed.getFormattedString
import unnamed.lazyNavController
import unnamed.onThrottledClick

class TermsFragment : BaseSnackbarFragment<FragmentTermsBinding>(FragmentTermsBinding::inflate), ProgressView {

    /**
     * Resolved in the fragment's lifecycle scope; the module binds this fragment, passed as a
     * parameter, as the presenter's ProgressView.
     */
    private val presenter: ConfirmationPresenterContract by lifecycleScope.inject {
        parametersOf(this)
    }

    private val browserLauncher: AnalyticsTracker by lifecycleScope.inject()

    private val webViewConfigurator: WebViewHardener by inject()

    /**
     * requireActivity throws if this is first resolved while the fragment is detached, so first
     * access must happen while it is attached.
     */
    private val indicatorConfigurator: IndicatorPresenter by lifecycleScope.inject {
        parametersOf(requireActivity())
    }

    private val topBarConfigurator: TopBarConfigurator by lifecycleScope.inject {
        parametersOf(requireActivity())
    }

    /**
     * Resolved lazily, so the controller is looked up only when a navigation callback first runs.
     */
    private val navController: NavController by lazyNavController { findNavController() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The web view is configured here, before any page load; loading happens only later, in
        // hideProgress.
        webViewConfigurator.hardenWebView(binding.termsWebView)
        binding.termsWebView.webViewClient = TermsWebViewClient()

        // Without LinkMovementMethod, links in the formatted text would render but not respond to
        // taps.
        binding.termsText.movementMethod = LinkMovementMethod()
        binding.termsText.text = binding.termsText.resources.getFormattedString(
            R.string.registration_terms_agreement,
            "https://app.example/app-terms-conditions/",
            "https://bank.example/data-privacy-notice"
        )

        binding.backButton.onThrottledClick {
            presenter.onBackClicked()
        }

        binding.nextButton.onThrottledClick {
            presenter.onNextClicked()
        }

        // Called last so the presenter's first callbacks find the views and listeners already in
        // place.
        presenter.onViewReady()
    }

    override fun showProgress() {
        navController.navigateUp()
    }

    override fun hideProgress() {
        // Posting queues the load on the UI thread after the web view's pending layout work.
        binding.termsWebView.post {
            binding.termsWebView.loadUrl("https://app.example/bda-terms-conditions/")
        }
    }

    override fun onLifecycleCreate() {
        topBarConfigurator.configure()
        indicatorConfigurator.indicatorContainer.hideContent()
        indicatorConfigurator.indicatorContainer.showRetry()
    }

    override fun onLoginRefreshed() {
    }

    override fun showError() {
        browserLauncher.launchTarget(requireActivity(), "Terms and Conditions")
    }

    /**
     * No arguments or navigation options are passed, so the destination opens with its defaults.
     */
    override fun onRetry() {
        navController.navigate(R.id.action_termsFragment_to_personalDetailsFragment, null, null)
    }
}
