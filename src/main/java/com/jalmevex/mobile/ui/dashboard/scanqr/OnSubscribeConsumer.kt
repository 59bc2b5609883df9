/*
 * Adapts an optional start callback to an Rx Consumer that ignores the emitted value and skips a
 * null callback.
 */
package com.jalmevex.mobile.ui.dashboard.scanqr

import io.reactivex.functions.Consumer


class OnSubscribeConsumer<T>(private val onStart: (() -> Unit)?) : Consumer<T>
{

    override fun accept(t: T)
    {
        onStart?.invoke()
    }
}
