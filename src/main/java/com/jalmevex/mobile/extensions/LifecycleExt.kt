/*
 * Runs a non-suspending block through lifecycleScope once the owner reaches the resumed state.
 */
package com.jalmevex.mobile.extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

fun LifecycleOwner.launchWhenResumed(block: () -> Unit) {
    lifecycleScope.launchWhenResumed {
        block()
    }
}
