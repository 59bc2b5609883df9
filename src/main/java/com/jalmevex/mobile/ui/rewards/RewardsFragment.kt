/*
 * Shows a share page in a web view, using a URL and a list of permitted hosts that the injected
 * presenter fetches. onViewCreated starts the fetch, and the presenter calls back showLoading,
 * hideLoading and then showSearchResults. Links to other hosts go back through the presenter to
 * showSearchHint, which opens them outside the app. A back press goes through the presenter to
 * showEmptyResults.
 */
package com.jalmevex.mobile.ui.rewards

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.addCallback

import org.koin.core.parameter.parametersOf

import unnamed.BaseSnackbarFragment
import unnamed.FragmentRewardsBinding
import unnamed.LoanSearchView
import unnamed.ScreenNavigator
import unnamed.getKoinScope
import unnamed.hide
import unnamed.show

class RewardsFragment :
    BaseSnackbarFragment<FragmentRewardsBinding>(FragmentRewardsBinding::inflate), LoanSearchView {

    /**
     * Resolved lazily from this fragment's Koin scope, passing the fragment as the LoanSearchView
     * parameter the module expects.
     */
    private val presenter: ScreenNavigator by getKoinScope().inject<ScreenNavigator> { parametersOf(this) }

    override fun showSearchHint(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts loading the share URL and allowed hosts, and the result arrives in
        // showSearchResults.
        presenter.navigateBack()
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            onBackPressed = { presenter.navigateHome() })
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun showSearchResults(findShareUrl: String, allowedHosts: List<String>) {
        binding!!.findShareWebView.apply {
            settings.javaScriptEnabled = true
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    // Allowed hosts load inside the web view; anything else is handed to the presenter
                    if (request?.url?.host in allowedHosts) {
                        // False lets the web view follow the link itself.
                        return false
                    }
                    request?.url?.toString()?.let { presenter.navigateTo(it) }
                    // True stops the web view from loading the link, including when the request is
                    // null and nothing is forwarded.
                    return true
                }
            }

            loadUrl(findShareUrl)
        }
    }

    override fun hideLoading() {
        binding!!.progressView.hide()
    }

    override fun showLoading() {
        binding!!.progressView.show()
    }

    override fun showEmptyResults() {
        when {
            // Goes back one page in web history if there is one; otherwise the whole activity
            // finishes, not just this fragment.
            binding!!.findShareWebView.canGoBack() -> binding!!.findShareWebView.goBack()
            else -> requireActivity().finish()
        }

    }

    override fun onLoginRefreshed() {
        // Fetches the URL and hosts again, which reloads the page and installs a new client.
        presenter.navigateBack()
    }

    override fun onDestroyView() {
        // Drops a load still running while binding is there; onViewCreated loads again.
        presenter.dispose()
        super.onDestroyView()
    }
}
