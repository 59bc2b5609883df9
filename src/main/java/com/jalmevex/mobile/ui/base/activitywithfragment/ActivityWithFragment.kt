/*
 * Hosts a navigation graph chosen by the caller inside the fragmentHost container, with session
 * timeout handling inherited from LogoutActivity. createIntent packs the graph id and the session
 * flag as extras, onCreate reads the graph id back and sets it on the nav controller, and
 * isSessionEnabled reads the flag from the intent each time it is asked.
 */
package com.jalmevex.mobile.ui.base.activitywithfragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.findNavController
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.ActivityWithFragmentBinding
import com.jalmevex.mobile.ui.base.logout.LogoutActivity
import unnamed.hasPinAndNetwork
import unnamed.showOnScreenKeypad
import unnamed.unsafeLazy

class ActivityWithFragment : LogoutActivity<ActivityWithFragmentBinding>(ActivityWithFragmentBinding::inflate) {
    companion object {
        /**
         * sessionEnabled defaults to true, the same value isSessionEnabled falls back to when the
         * extra is missing.
         */
        fun createIntent(context: Context, graphNavId: Int, sessionEnabled: Boolean = true): Intent {
            return Intent(context, ActivityWithFragment::class.java).apply {
                putExtra("GRAPH_NAV_ID", graphNavId)
                putExtra("SESSION_ENABLED", sessionEnabled)
            }
        }
    }

    override val isSessionEnabled: Boolean
        get() = intent.getBooleanExtra("SESSION_ENABLED", true)

    private val navController by unsafeLazy {
        findNavController(R.id.fragmentHost)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val graphNavId = intent.getIntExtra("GRAPH_NAV_ID", -1)
        // -1 marks a missing extra, so an intent not built by createIntent throws
        // IllegalArgumentException before setGraph runs.
        require(graphNavId != -1)
        // super.onCreate must come first, because BindingActivity sets the content view that holds
        // fragmentHost there.
        navController.setGraph(graphNavId)
        if (hasPinAndNetwork()) showOnScreenKeypad(R.id.fragmentHost)
    }
}
