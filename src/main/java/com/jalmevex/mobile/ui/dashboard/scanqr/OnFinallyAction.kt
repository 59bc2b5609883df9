/*
 * Adapts an optional callback to an Rx Action and does nothing when the callback is null.
 */
package com.jalmevex.mobile.ui.dashboard.scanqr

import io.reactivex.functions.Action

class OnFinallyAction(
    private val onFinish: (() -> Unit)?
) : Action 
{

    override fun run() {
        onFinish?.invoke()
    }
}
