/*
 * Keeps a WebView on the terms page. Both overrides load only the exact terms address and return
 * true for every URL, so the WebView never loads any other link by itself.
 */
package unnamed

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

internal class UsernameTermsWebViewClient : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
        return when (url) {
            TERMS_URL -> {
                view?.loadUrl(url)
                true
            }
            else -> {
                true
            }
        }
    }
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // A null request gives the text "null", which matches nothing and so is blocked.
        val url = request?.url.toString()
        return when (url) {
            TERMS_URL -> {
                view?.loadUrl(url)
                true
            }
            else -> {
                true
            }
        }
    }

    companion object {
        private const val TERMS_URL = "https://company.example/bda-terms-conditions/"
    }
}
