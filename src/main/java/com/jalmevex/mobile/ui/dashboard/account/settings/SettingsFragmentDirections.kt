/*
 * Builds the NavDirections for the move to the web view, which carries the URL as its only
 * argument.
 */
package com.jalmevex.mobile.ui.dashboard.account.settings

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.jalmevex.mobile.R

/**
 * The actions of nav_settings that leave the settings screen with arguments.
 */
class SettingsFragmentDirections private constructor() {

    /**
     * A data class, so two directions with the same url compare equal.
     */
    private data class ActionSettingsFragmentToWebViewFragment(val url: String) : NavDirections {
        override fun getActionId(): Int = R.id.action_settingsFragment_to_webViewFragment
        /**
         * The key "url" must match the argument name that the destination declares.
         */
        override fun getArguments(): Bundle = bundleOf("url" to url)
    }

    companion object {
        fun actionSettingsFragmentToWebViewFragment(url: String): NavDirections = ActionSettingsFragmentToWebViewFragment(url)
    }
}
