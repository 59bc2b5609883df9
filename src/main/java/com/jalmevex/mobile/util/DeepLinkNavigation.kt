package com.jalmevex.mobile.util

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.jalmevex.mobile.R
import unnamed.attachNavHost
import unnamed.getDeeplink
import unnamed.hasDeeplink
import unnamed.putDeepLink
import unnamed.setDebouncedClickListener

// The deep-link navigation that the settings screen imports from this package.

/** Hands the screen the deep link [message] to open at. */
fun Intent.addMessage(message: String?): Intent = putDeepLink(message)

/** Lets the graph in the activity's fragment host take the back presses. */
fun FragmentActivity.initNavigation() = attachNavHost(R.id.fragmentHost)

/** Whether the activity was opened with a deep link to a screen inside the graph of its fragment host. */
fun FragmentActivity.shouldShowFragment(): Boolean =
    hasDeeplink() && navHost(R.id.fragmentHost).navController.graph.hasDeepLink(Uri.parse(getDeeplink()))

/** Opens the destination of the activity's deep link in the graph of the host [id]. */
fun FragmentActivity.replaceFragment(id: Int) = navHost(id).navController.navigate(Uri.parse(getDeeplink()))

/** Ignores a second click that comes within half a second of the first. */
fun android.view.View.setThrottledClickListener(listener: () -> Unit) = setDebouncedClickListener(listener)

private fun FragmentActivity.navHost(id: Int) = supportFragmentManager.findFragmentById(id) as NavHostFragment
