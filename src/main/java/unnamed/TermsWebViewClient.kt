/*
 * Keeps the WebView on one fixed terms page. Both overloads load a URL only when it equals that
 * address, and both always return true, so any other link does nothing.
 */
package unnamed

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class TermsWebViewClient : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        if(url == "https://app.example/bda-terms-conditions/") {
            view?.loadUrl(url)
        }
        return true
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        request?.url.toString().let {
            if(it == "https://app.example/bda-terms-conditions/") {
                view?.loadUrl(it)
            }
        }

        return true
    }

}
