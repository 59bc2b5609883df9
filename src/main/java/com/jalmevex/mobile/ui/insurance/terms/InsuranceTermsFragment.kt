/*
 * Shows insurance terms for a site code in a WebView. On view creation it prepares the WebView,
 * asks the presenter to load the terms and logs a screen event. The presenter calls back through
 * the InsuranceTermsView methods to toggle the progress view, render the loaded HTML and navigate
 * up. The close button and the top-bar back button both go through presenter.onCloseClicked, which
 * ends in onComplete.
 */
package com.jalmevex.mobile.ui.insurance.terms

import android.os.Bundle
import unnamed.hide
import unnamed.show
import unnamed.setOnDebouncedClickListener
import unnamed.InsuranceTermsFragmentArgs
import android.view.View
import android.webkit.WebViewClient
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import unnamed.ListItemContract
import com.jalmevex.mobile.databinding.FragmentInsuranceTermsBinding
import unnamed.InsuranceTermsView
import unnamed.BaseSnackbarFragment
import unnamed.TopBarConfigurator
import unnamed.WebViewHardener
import org.koin.android.ext.android.inject
import org.koin.androidx.scope.lifecycleScope
import org.koin.core.parameter.parametersOf

@Suppress("TooManyFunctions")
class InsuranceTermsFragment :
    BaseSnackbarFragment<FragmentInsuranceTermsBinding>(
        FragmentInsuranceTermsBinding::inflate
    ),
    InsuranceTermsView {

    /**
     * Lazy, so the controller is looked up on first use rather than at construction.
     */
    private val navController by lazy { findNavController() }

    private val args: InsuranceTermsFragmentArgs by navArgs()

    private val webViewConfigurator: WebViewHardener by inject()
    private val analyticsTracker: ListItemContract by lifecycleScope.inject()

    private val topBarConfigurator:
        TopBarConfigurator
        by lifecycleScope.inject { parametersOf(requireActivity()) }

    /**
     * Passes this fragment as the InsuranceTermsView that the module reads as the presenter's view.
     */
    private val presenter: InsuranceTermsPresenterContract by lifecycleScope.inject { parametersOf(this) }

    override fun showErrorMessage(content: String?) {
        // Renders the string as an HTML page with no base or history URL; a null value loads an
        // empty page.
        binding.webView.loadDataWithBaseURL(null, content.orEmpty(), "text/html", "UTF-8", null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding
            .closeButton
            .setOnDebouncedClickListener {
                presenter.onCloseClicked()
            }

        // Hardening and the client are set before loadTerms, so content always arrives in a
        // configured view; a plain WebViewClient keeps link loads inside the WebView.
        webViewConfigurator.hardenWebView(binding.webView)
        binding.webView.webViewClient = WebViewClient()

        presenter.loadTerms(args.siteCode)
        analyticsTracker.launchTarget(requireActivity(), "Insurance - terms and conditions")
    }

    override fun onDestroyView() {
        // Clears the pending load before the base class tears down the view, so later load
        // callbacks are not delivered.
        presenter.dispose()
        super.onDestroyView()
    }

    override fun hideLoading() {
        binding.progressView.hide()
    }

    override fun showLoading() {
        binding.progressView.show()
    }

    override fun onComplete() {
        navController.navigateUp()
    }

    override fun onLifecycleCreate() {
        with(topBarConfigurator) {
            setup()
            // The top bar's back button closes the terms screen like the close button does
            activityProvider.topBar.setBackButtonAction {
                presenter.onCloseClicked()
            }
        }
    }

    override fun onLoginRefreshed() {
        // Drops any in-flight request first, so only the new load updates the view.
        presenter.dispose()
        presenter.loadTerms(args.siteCode)
    }
}
