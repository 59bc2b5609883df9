package com.jalmevex.mobile.ui.webview

import android.os.Bundle
import androidx.navigation.NavArgs

/** WebViewFragment's navigation argument: the address to load. */
data class WebViewFragmentArgs(val url: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebViewFragmentArgs {
            bundle.setClassLoader(WebViewFragmentArgs::class.java.classLoader)
            return WebViewFragmentArgs(requireNotNull(bundle.getString("url")) { "Argument \"url\" is missing" })
        }
    }
}
