package unnamed

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment

/** The navigation graph that a host activity inflates and adjusts before it is set. */
typealias NavigationGraph = NavGraph

/** A value made once, on first use, on the main thread. */
fun <T> lateInitialize(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)

/** Whether the activity's container still lacks its navigation host (a first start, not a restore). */
fun FragmentActivity.shouldPrepareFragmentHost(): Boolean =
    supportFragmentManager.fragments.none { it is NavHostFragment }

/** Puts a navigation host into the container [containerId]. */
fun FragmentActivity.prepareFragmentHost(containerId: Int) {
    supportFragmentManager.beginTransaction().replace(containerId, NavHostFragment()).commitNow()
}

/** Carries the partner's address to the screen, when the deep link gave one. */
fun Intent.addPartnerUrlExtra(partnerUrl: String?) {
    if (partnerUrl != null) putExtra("EXTRA_PARTNER_URL", partnerUrl)
}
