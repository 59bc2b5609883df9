/*
 * Reports keyboard visibility for an activity by watching its root view's height on each global
 * layout. Construction registers the layout listener, and pausing removes it. The inner listener
 * compares each height with the previous one and calls back only when a large change flips its
 * stored state.
 */
package com.jalmevex.mobile.utils

import android.view.ViewTreeObserver
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class KeyboardEventListener(
    private val activity: AppCompatActivity,
    private val keyboardCallback: (Boolean) -> Unit
) : LifecycleObserver {
    private val layoutListener = KeyboardLayoutListener()

    init {
        activity.lifecycle.addObserver(this)
        rootView(activity).viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onLifecyclePause() {
        rootView(activity).viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }

    private inner class KeyboardLayoutListener : ViewTreeObserver.OnGlobalLayoutListener {
        private var lastViewHeight = 0
        private var keyboardOpen = false

        override fun onGlobalLayout() {
            val view = rootView(activity)
            // On the first layout lastViewHeight is 0, so a 2000 px view gives -2000, which
            // matches the stored false state and reports nothing; a later change from 2000 to 1200
            // gives 800 and calls callback(true).
            val heightDiff = lastViewHeight - view.height
            lastViewHeight = view.height
            // A shrink of more than 100 px since the last layout counts as the keyboard being shown;
            // a change of 100 px or less keeps the current state.
            if (heightDiff in -100..100) return
            val keyboardClosed = heightDiff > 100
            // Suppresses repeated reports of the same state.
            if (keyboardClosed == keyboardOpen) return

            if (keyboardClosed) {
                keyboardCallback(true)
            } else if (!keyboardClosed) {
                keyboardCallback(false)
            }

            keyboardOpen = keyboardClosed
        }
    }
}
