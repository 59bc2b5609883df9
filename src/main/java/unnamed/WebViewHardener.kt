package unnamed

import android.content.Context
import android.webkit.WebSettings
import android.webkit.WebView

class WebViewHardener(context: Context) {

    private val context = context

    init {
        ContextInspector(context)
    }

    val installerVerifier = ContextHolder(context)
    private val webViewSettingsGuard = WebViewSettingsGuard()

    /**
     * Turns off JavaScript, plugins, file access and geolocation on the given WebView and returns
     * this for chaining.
     */
    fun hardenWebView(webView: WebView): WebViewHardener {

        with(webViewSettingsGuard) {

            val settings = webView.settings

            settings.setJavaScriptEnabled(false)
            settings.pluginState = WebSettings.PluginState.OFF
            settings.allowFileAccess = false
            // File URL access is also turned off, so pages loaded from files cannot reach other
            // files or origins.
            settings.allowFileAccessFromFileURLs = false
            settings.allowUniversalAccessFromFileURLs = false
            settings.setGeolocationEnabled(false)
        }

        return this
    }
}
