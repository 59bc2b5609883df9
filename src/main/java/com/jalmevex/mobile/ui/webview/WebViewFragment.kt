/*
 * Loads a web page in a WebView, with the address taken from the navigation arguments, and sets
 * the top bar once the host activity is ready. The view is set up in onViewCreated, and the
 * WebView goes through the injected hardener before any load. The nav controller and top bar
 * configurator are created lazily on first use.
 */
package com.jalmevex.mobile.ui.webview

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.jalmevex.mobile.R
import com.jalmevex.mobile.ui.base.bindingfragment.BindingFragment
import org.koin.android.ext.android.inject
import unnamed.ActivityProvider
import unnamed.FragmentWebviewBinding
import unnamed.TopBarConfigurator
import unnamed.WebViewFragmentArgs
import unnamed.WebViewHardener
import unnamed.fragmentLazy

class WebViewFragment :
        BindingFragment<FragmentWebviewBinding>(FragmentWebviewBinding::inflate) {

        private val navigationController by fragmentLazy(this) { findNavController() }

        private val webViewHelper: WebViewHardener by inject()

        private val navArgs: WebViewFragmentArgs by navArgs()

        /**
         * Built lazily because requireActivity() needs an attached fragment, and the cast fails if
         * the host activity is not an ActivityProvider.
         */
        private val topBarConfigurator: TopBarConfigurator by fragmentLazy(this) {
                TopBarConfigurator(requireActivity() as ActivityProvider)
        }

        override fun onViewCreated(
                view: View,
                savedInstanceState: Bundle?
        ) {
                super.onViewCreated(view, savedInstanceState)
                // Hardening comes before loadUrl so that the first load already uses the adjusted
                // settings.
                webViewHelper.hardenWebView(binding.webView)
                binding.webView.loadUrl(navArgs.url)
        }

        override fun onActivityReady() {
                // The title is always the licenses string, whatever URL was passed in.
                topBarConfigurator.setTitle(
                        getString(R.string.web_view_licenses)
                )
                // Back navigates up the nav graph rather than through the WebView's own page
                // history.
                topBarConfigurator.activityProvider.getTopBar().setBackButtonAction {
                        navigationController.navigateUp()
                }
        }
}
