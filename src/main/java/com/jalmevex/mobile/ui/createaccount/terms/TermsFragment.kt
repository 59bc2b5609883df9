/*
 * Shows a terms screen with a hardened WebView, a line of text with two tappable links, and back
 * and next buttons whose debounced clicks go to a scoped presenter that receives this fragment as
 * its view. The presenter answers through the TermsView methods, which navigate up, load the terms
 * page into the WebView, launch the tracker's target, or navigate to the personalization screen.
 * The presenter's onError is called only after the views are set up, so callbacks find the binding
 * ready.
 */
package com.jalmevex.mobile.ui.createaccount.terms

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.FragmentTermsBinding
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import unnamed.AnalyticsTracker
import unnamed.BaseSnackbarFragment
import unnamed.ProgressCallback
import unnamed.TermsView
import unnamed.TermsWebViewClient
import unnamed.WebViewHardener
import unnamed.getFormattedString
import unnamed.getScope
import unnamed.navControllerLazy
import unnamed.setDebouncedClickListener

class TermsFragment : BaseSnackbarFragment<FragmentTermsBinding>(FragmentTermsBinding::inflate), TermsView {

    /**
     * Resolved from this fragment's Koin scope, with the fragment itself passed as the TermsView
     * parameter that the scoped ProgressCallback definition expects.
     */
    private val presenter: ProgressCallback by getScope().inject { parametersOf(this) }
    private val dialogs: AnalyticsTracker by getScope().inject()
    /**
     * Comes from the global Koin context rather than the fragment scope.
     */
    private val webViewHelper: WebViewHardener by inject()
    private val navController: NavController by navControllerLazy { findNavController() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 1. Harden the WebView
        webViewHelper.hardenWebView(binding.termsWebView)
        binding.termsWebView.webViewClient = TermsWebViewClient()

        // 2. Setup Interactive Agreement Links
        binding.agreementText.apply {
            // Without a LinkMovementMethod, the links in the formatted text would show but not
            // respond to taps.
            movementMethod = LinkMovementMethod()
            text = resources.getFormattedString(
                R.string.registration_terms_agreement,
                "https://mobile.example/app-terms-conditions/",
                "https://bank.example/data-privacy-notice"
            )
        }

        // 3. Setup Action Buttons
        binding.backButton.setDebouncedClickListener { presenter.onCancel() }
        binding.nextButton.setDebouncedClickListener { presenter.onSuccess() }

        // Called last, so anything a callback touches is already bound.
        presenter.onError()
    }

    override fun showProgress() {
        navController.navigateUp()
    }

    override fun hideProgress() {
        // Posting queues the load on the WebView's UI thread, after any pending layout work.
        binding.termsWebView.post {
            binding.termsWebView.loadUrl("https://mobile.example/bda-terms-conditions/")
        }
    }

    override fun showEmptyState() {
        dialogs.launchTarget(requireActivity(), "Terms and Conditions")
    }

    override fun showRetry() {
        navController.navigate(R.id.action_termsFragment_to_personalizationFragment, null, null)
    }

    override fun onLoginRefreshed() {}

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
